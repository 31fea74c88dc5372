/*
 * Keeps at most one progress dialog in a static field; showing another first dismisses the one
 * shown.
 */
package com.mob.secverify.ui.component;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress shown while the token is requested.
 */
public class CommonProgressDialog {
	private static ProgressDialog dialog;

	public static void showProgressDialog(Context context) {
		dismissProgressDialog();
		dialog = ProgressDialog.show(context, null, null);
	}

	public static void dismissProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
