/*
 * Forwards a toast to Tools.showToast; the duration is not passed on, so the toast is the short
 * one.
 */
package acore.tools;

import android.content.Context;

/**
 * 提示，由Tools.showToast显示
 */
public class XHToast {

    public static void showToast(Context context, String text, int duration) {
        Tools.showToast(context, text);
    }
}
