package com.mob.secverify.datatype;

/**
 * Stand-in for the one-tap login SDK's result (the carrier's token). The carrier is never reached
 * here, so none is made.
 */
public class VerifyResult {
}
