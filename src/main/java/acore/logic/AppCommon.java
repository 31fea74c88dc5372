/*
 * Opens a URL from any caller. With openThis set, http and https links go to the in-app web page
 * and every other link goes to the system view intent. The overload without an Activity uses
 * whichever activity the lifecycle tracker last recorded.
 */
package acore.logic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import acore.override.XHApplication;
import acore.override.helper.XHActivityManager;

public class AppCommon {

    public static void openUrl(String url, boolean openThis) {
        // The tracked activity can be null, for example before any activity is created or after it
        // was destroyed; the other overload then falls back to the application context.
        openUrl(XHActivityManager.getInstance().getCurrentActivity(), url, openThis);
    }

    /**
     * openThis 为 true 时 http(s) 链接在应用内的网页界面打开，其他链接交给系统（ACTION_VIEW）
     */
    public static void openUrl(Activity act, String url, boolean openThis) {
        if (TextUtils.isEmpty(url))
            return;
        Context context = act != null ? act : XHApplication.in();
        Intent intent;
        if (openThis && (url.startsWith("http://") || url.startsWith("https://")))
            intent = new Intent().setClassName(context, "third.youzan.YouzanWebActivity").putExtra("url", url);
        else
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app can handle the intent, the call does nothing instead of crashing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
