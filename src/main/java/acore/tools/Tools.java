/*
 * Static helpers that read from a Context or the application instance and keep no state. They
 * cover pixel sizes of dimension resources, the status bar height, the KITKAT check for an
 * immersive title, and short toasts.
 */
package acore.tools;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import acore.override.XHApplication;

/**
 * 常用工具
 */
public class Tools {

    /** 尺寸资源的像素值 */
    public static int getDimen(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimen(int dimenId) {
        // Uses the application instance from XHApplication.in() as the Context, so callers without
        // an Activity can still read dimensions.
        return getDimen(XHApplication.in(), dimenId);
    }

    /** 是否使用沉浸式标题（透明状态栏，4.4起支持） */
    public static boolean isShowTitle() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static int getStatusBarHeight(Context context) {
        // The framework's status_bar_height dimension is looked up by name; getIdentifier gives 0
        // when no such resource exists, and the next line turns that into a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
