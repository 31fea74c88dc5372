/*
 * Helpers for the login page's activity and window. loadPageSettings picks the landscape or
 * portrait UI settings from LoginUiConfig and has UIThemeFactory build them, and the apply methods
 * read those settings to set the opening transition and the window's flags, size and place. Each
 * window feature is gated by the platform level that brought its API.
 */
package com.mob.secverify.util;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mob.secverify.LoginUiConfig;
import com.mob.secverify.ResourceFinder;
import com.mob.secverify.ResourcePrefix;
import com.mob.secverify.ui.PageSettings;
import com.mob.secverify.ui.UIThemeFactory;

/**
 * Builds the page settings for an orientation and applies them to the page's activity and window.
 */
public class PageUtils {

	public static PageSettings loadPageSettings(int orientation) {
		LoginUiConfig config = LoginUiConfig.getInstance();
		// Only landscape takes the land settings; portrait and undefined orientations use the
		// portrait ones.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return UIThemeFactory.getInstance().buildLandPageSetting(config.getLandUiSettings());
		}
		return UIThemeFactory.getInstance().buildPageSetting(config.getUiSettings());
	}

	/** The page draws its own title bar. */
	public static void setupActivity(Activity activity) {
		ActionBar actionBar = activity.getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
	}

	/** The opening animation: the one set in the settings, else the first preset enabled. */
	public static void applyPageSettings(Activity activity, PageSettings settings) {
		// An explicit animation pair returns early, so the presets are not checked.
		if (settings.hasStartActivityAnim()) {
			activity.overridePendingTransition(settings.getStartInAnim(), settings.getStartOutAnim());
			return;
		}
		// Presets are checked in a fixed order and the first enabled wins: translate and fade both
		// on give _translate_in. The resource is found by the prefix plus that suffix, with no
		// exit animation.
		String in = settings.isTranslateAnim() ? "_translate_in" : settings.isRightTranslateAnim() ? "_translate_right_in"
				: settings.isBottomTranslateAnim() ? "_translate_bottom_in" : settings.isZoomAnim() ? "_zoom_in"
				: settings.isFadeAnim() ? "_fade_in" : null;
		if (in != null) {
			activity.overridePendingTransition(ResourceFinder.getInstance().getAnimId(activity, ResourcePrefix.getPrefix() + in), 0);
		}
	}

	public static void setupWindow(Activity activity) {
		// From Lollipop on, this flag lets the window draw the system bar backgrounds, which
		// setStatusBarColor needs to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
	}

	public static void applyWindowSettings(Activity activity, PageSettings settings) {
		Window window = activity.getWindow();
		if (settings.isFullScreen()) {
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (settings.isVirtualButtonTransparent() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		if (settings.isImmersiveTheme() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.setStatusBarColor(Color.TRANSPARENT);
			// The light status bar flag needs M; setSystemUiVisibility replaces any other
			// visibility flags set on the decor view.
			if (settings.isImmersiveStatusTextColorBlack() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}
		// A dialog-themed page sizes and places its window from the settings, at the bottom or the
		// centre.
		if (settings.isDialogTheme()) {
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = settings.getDialogWidth();
			lp.height = settings.getDialogHeight();
			lp.x = settings.getDialogOffsetX();
			lp.y = settings.getDialogOffsetY();
			lp.gravity = settings.isDialogAlignBottom() ? Gravity.BOTTOM : Gravity.CENTER;
			lp.dimAmount = 0.5f;
			window.setAttributes(lp);
			// The half dim set above takes effect only with FLAG_DIM_BEHIND.
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}
}
