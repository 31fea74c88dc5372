/*
 * Stores one string value under a key, in either the default preferences or a named private
 * preferences file.
 */
package acore.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class PreferenceUtils {

    //把值记在key下；文件名为空时用默认的SharedPreferences
    public static void record(Context context, String key, String fileName, String value) {
        SharedPreferences sp = TextUtils.isEmpty(fileName)
                ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // apply() saves in the background and reports no failure to the caller.
        sp.edit().putString(key, value).apply();
    }
}
