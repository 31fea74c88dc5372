package com.sylavex.mediation;

/**
 * Stand-in for the custom parameters handed to the ad mediation SDK (not rebuilt).
 */
public class MediationCustomParams {
}
