package com.mob.secverify;

import java.util.HashMap;

/**
 * Stand-in (one-tap login SDK): the locations of the login page's views. The page here records
 * none.
 */
public class UiLocationHelper {
	private static final UiLocationHelper INSTANCE = new UiLocationHelper();

	public static UiLocationHelper getInstance() {
		return INSTANCE;
	}

	public HashMap<String, int[]> getViewLocations() {
		return new HashMap<>();
	}
}
