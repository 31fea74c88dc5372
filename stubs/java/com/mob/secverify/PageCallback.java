package com.mob.secverify;

/**
 * Stand-in (one-tap login SDK): receives the login page's codes.
 */
public interface PageCallback {
	void pageCallback(int code, String msg);
}
