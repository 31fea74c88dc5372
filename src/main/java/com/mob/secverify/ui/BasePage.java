package com.mob.secverify.ui;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * A screen of the SDK, shown in a PageActivity that hands it its lifecycle, keys and back press.
 */
public abstract class BasePage implements View.OnClickListener {
	/**
	 * Set by PageActivity just before it calls onCreate, so it is null until the page is shown.
	 */
	protected Activity activity;

	/** Opens the page in a new PageActivity. */
	public void show(Context context) {
		PageActivity.start(context, this);
	}

	/** Sets the content view and lets the page build itself; a failure goes to onError. */
	public void onCreate() {
		// Throwable is caught so that a page that fails to build goes to onError instead of taking
		// down its hosting activity.
		try {
			activity.setContentView(getContentViewId());
			onViewCreated();
		} catch (Throwable t) {
			onError(t);
		}
	}

	/** Builds the page again, after a configuration change. */
	public void refresh() {
		// setContentView replaces the old views, so onResume runs again on the newly built ones.
		onCreate();
		onResume();
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onClick(View v) {
		onViewClicked(v);
	}

	protected void onViewClicked(View v) {
	}

	/** The back press; true when the page handled it. */
	protected boolean onLeftEvent() {
		return false;
	}

	protected void onError(Throwable throwable) {
	}

	protected abstract int getContentViewId();

	protected abstract void onViewCreated();

	protected abstract void getTitleStyle(TitleStyle style);
}
