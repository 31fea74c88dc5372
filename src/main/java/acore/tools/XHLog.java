/*
 * Thin static wrappers that pass tag and message to android.util.Log at info and error level.
 */
package acore.tools;

import android.util.Log;

/**
 * 日志
 */
public class XHLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
