/*
 * Writes a message to logcat at info level under the given tag.
 */
package acore.tools;

import android.util.Log;

public class LogManager {

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }
}
