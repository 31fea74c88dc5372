package com.mob.secverify.ui.component;

/**
 * The app's hook into the one-key login page: the page creates one from the adapter class the app
 * set and hands it the page's lifecycle.
 */
public class LoginAdapter {

	/**
	 * These do nothing by default. A subclass needs an accessible no-argument constructor, because
	 * the layout creates it with newInstance.
	 */
	public void onResume() {
	}

	public void onDestroy() {
	}
}
