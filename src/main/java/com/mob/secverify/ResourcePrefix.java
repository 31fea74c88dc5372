package com.mob.secverify;

/**
 * The prefix of the names of the SDK's own resources.
 */
public class ResourcePrefix {

	public static String getPrefix() {
		// A constant; every call returns the same prefix.
		return "sec_verify";
	}
}
