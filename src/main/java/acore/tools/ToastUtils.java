/*
 * Gives callers a toast call with a duration argument, shown through Tools.showToast.
 */
package acore.tools;

import android.content.Context;

public class ToastUtils {

    //duration 不区分长短，都用 Tools.showToast 的短提示
    public static void show(Context context, String text, int duration) {
        Tools.showToast(context, text);
    }
}
