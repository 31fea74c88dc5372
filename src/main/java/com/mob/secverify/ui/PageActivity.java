/*
 * Hosts a BasePage in an activity. start parks the page in the static pending field and launches
 * the activity, and onCreate takes it out, clears pending and hands the page this activity before
 * its onCreate, so pages must open through start. Later lifecycle calls, configuration changes,
 * keys and back presses go to the page when one was taken.
 */
package com.mob.secverify.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Hosts a BasePage: the page given to start is shown by the activity that start opens.
 */
public class PageActivity extends Activity {
	private static BasePage pending;
	private BasePage page;

	static void start(Context context, BasePage page) {
		pending = page;
		Intent intent = new Intent(context, PageActivity.class);
		// A context that is no activity has no task to join, so the intent needs NEW_TASK to
		// start.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		page = pending;
		pending = null;
		// Created without a parked page, the activity finishes at once.
		if (page == null) {
			finish();
			return;
		}
		page.activity = this;
		page.onCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (page != null) {
			page.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (page != null) {
			page.onDestroy();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (page != null) {
			page.refresh();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return page != null && page.onKeyEvent(event.getKeyCode(), event) || super.dispatchKeyEvent(event);
	}

	@Override
	public void onBackPressed() {
		if (page == null || !page.onLeftEvent()) {
			super.onBackPressed();
		}
	}
}
