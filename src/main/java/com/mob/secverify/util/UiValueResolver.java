package com.mob.secverify.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.mob.secverify.ResourceFinder;

/**
 * Turns the page's resource ids into values. Each resolve call takes the caller's value when one
 * was set (a positive id, a non-empty text, a drawable) and the default otherwise.
 */
public class UiValueResolver {

	private static Resources res() {
		return ResourceFinder.getInstance().getContext().getResources();
	}

	public static int getColor(int id) {
		return res().getColor(id);
	}

	public static int getDimension(int id) {
		return res().getDimensionPixelSize(id);
	}

	public static String getString(int id) {
		return res().getString(id);
	}

	public static Drawable getDrawable(int id) {
		return res().getDrawable(id);
	}

	public static Drawable getLogoImg(int id) {
		return getDefaultLogoImg(id);
	}

	public static Drawable getDefaultLogoImg(int id) {
		return getDrawable(id);
	}

	public static int resolveColor(int id, int defaultId) {
		// A non-positive id means unset; defaultId must then be a real colour id, or getColor
		// throws.
		return getColor(id > 0 ? id : defaultId);
	}

	/** A default that is no resource id (UNDEFINE, a raw number of pixels) is returned as it is. */
	public static int resolveDimension(int id, int defaultValue) {
		if (id > 0) {
			return getDimension(id);
		}
		// Values above 0xFFFFFF are taken as resource ids, whose package byte sits in the top
		// bits, and smaller values as pixels. For example, -1 and 48 come back unchanged.
		return defaultValue > 0xFFFFFF ? getDimension(defaultValue) : defaultValue;
	}

	/** A default of UNDEFINE means no text. */
	public static String resolveText(int id, String text, int defaultId) {
		if (id > 0) {
			return getString(id);
		}
		if (!TextUtils.isEmpty(text)) {
			return text;
		}
		// An empty text counts as unset and falls through to the default.
		return defaultId > 0 ? getString(defaultId) : null;
	}

	public static Drawable resolveDrawable(int id, Drawable drawable, int defaultId) {
		if (id > 0) {
			return getDrawable(id);
		}
		// defaultId is looked up only when neither id nor drawable is given.
		return drawable != null ? drawable : getDrawable(defaultId);
	}

	public static Drawable resolveLogoImg(int id, Drawable drawable, Drawable defaultImg) {
		if (id > 0) {
			return getDrawable(id);
		}
		// Unlike resolveDrawable, the default here is a drawable rather than an id, and it is
		// returned as given, even if null.
		return drawable != null ? drawable : defaultImg;
	}

	public static int resolveAnim(int id, int defaultId) {
		return id > 0 ? id : defaultId;
	}
}
