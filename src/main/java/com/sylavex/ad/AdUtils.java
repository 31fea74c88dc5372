/*
 * Reads the Context's display metrics to convert pixels to dp, to get the screen width, and to
 * size native ad images at 16:9.
 */
package com.sylavex.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdUtils {

    public static int pxToDp(Context context, int px) {
        // The division is in float and then rounded, so 301 px at density 2.0 gives 150.5, which
        // rounds to 151.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static DisplayMetrics getDeviceInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 穿山甲原生广告的图片尺寸：屏幕宽，16:9
     */
    public static int[] buildParams(Context context, DisplayMetrics metrics) {
        // Integer math truncates the height, so a width of 1080 gives 1080 * 9 / 16 = 607.
        return new int[]{metrics.widthPixels, metrics.widthPixels * 9 / 16};
    }
}
