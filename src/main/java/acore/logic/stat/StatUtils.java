/*
 * Counts events locally in the "xh_stat" preferences file, one integer per event key.
 */
package acore.logic.stat;

import android.content.Context;
import android.content.SharedPreferences;

import acore.override.XHApplication;

//使用统计：每个事件的次数记在本地的统计文件里
public class StatUtils {
    public static final String STAT_FILE = "xh_stat";

    public static void report(StatEventBuilder event) {
        SharedPreferences sp = XHApplication.in().getSharedPreferences(STAT_FILE, Context.MODE_PRIVATE);
        // The key joins the three parts with "/". For example, page "home", id "" and text
        // "banner" give "home//banner".
        String key = event.page + "/" + event.id + "/" + event.text;
        // A key seen for the first time starts from 0, so its first report stores 1.
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }
}
