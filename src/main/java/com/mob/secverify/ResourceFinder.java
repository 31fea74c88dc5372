package com.mob.secverify;

import android.content.Context;

import xh.basic.common.ContextHolder;

/**
 * Finds the ids of the SDK's resources by name and type in the app's package.
 */
public class ResourceFinder {
	/**
	 * A single shared instance, created on first use under the synchronized getInstance.
	 */
	private static ResourceFinder instance;

	public static synchronized ResourceFinder getInstance() {
		if (instance == null) {
			instance = new ResourceFinder();
		}
		return instance;
	}

	public Context getContext() {
		// Every lookup without a context argument goes through ContextHolder's context.
		return ContextHolder.getContext();
	}

	/** The package whose R holds the SDK's resources. */
	public String getGlobalR() {
		return getContext().getPackageName();
	}

	/** The id of a layout in the given package. */
	public int getResId(String packageName, String name) {
		// Looks in packageName, not necessarily the context's own package; a missing name gives 0.
		return getContext().getResources().getIdentifier(name, "layout", packageName);
	}

	public int getColorId(Context context, String name) {
		return getId(context, "color", name);
	}

	public int getDrawableId(Context context, String name) {
		return getId(context, "drawable", name);
	}

	public int getDimenId(Context context, String name) {
		return getId(context, "dimen", name);
	}

	public int getStringId(Context context, String name) {
		return getId(context, "string", name);
	}

	public int getAnimId(Context context, String name) {
		return getId(context, "anim", name);
	}

	public int getIdForAnim(Context context, String name) {
		// Same as getAnimId.
		return getAnimId(context, name);
	}

	private int getId(Context context, String type, String name) {
		// Looks only in the given context's own package; 0 means no resource of that name and
		// type.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
