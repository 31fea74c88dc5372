/*
 * Stores red-packet display state in a private SharedPreferences file so callers can tell whether
 * an event's packet was already shown today or ever. One lazily created instance owns the
 * preferences. Static helpers build per-channel and per-round keys from the Event constants,
 * markToday writes today's date under a key, and isMarkedToday compares against that date. A daily
 * round counter is kept under EVENT_ROUND, with its date under EVENT_ROUND_DAY, and it resets to 0
 * once the stored date is not today.
 */
package amodule.dish.tools;

import acore.override.XHApplication;

import amodule.dish.model.RedPacketRuleModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import xh.basic.common.ContextHolder;

/**
 * 记录红包运营的信息
 */

public class RedPacketEventHelper {
    private static volatile RedPacketEventHelper instance;
    private final SharedPreferences preferences;
    private static final String spFileName = "sp_red_event";

    /**
     * Source-retained constants that serve as preference keys and key prefixes; the annotation is
     * not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
        String EVENT_NO_LOGIN = "event_no_login";
        String EVENT_CIRCLE = "event_circle";
        /**
         * 有效观看时长
         */
        String EVENT_EFFECTIVE_TIME = "event_effective_time";
        /**
         * 总观看时长
         */
        String EVENT_TOTAL_WATCH = "event_total_watch";
        String EVENT_OPEN_BOX = "event_open_box";
        /**
         * 当天的轮次
         */
        String EVENT_ROUND = "event_round";
        /**
         * 轮次统计的日期
         */
        String EVENT_ROUND_DAY = "event_round_day";
    }


    private RedPacketEventHelper(Context context) {
        // Falls back to ContextHolder's context when none is passed, so the preferences file can
        // still be opened.
        if (context == null) {
            context = ContextHolder.getContext();
        }
        preferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }

    public static String totalWatchKey(String channel) {
        return Event.EVENT_TOTAL_WATCH + "_" + channel;
    }

    /**
     * The method is synchronized and also locks the class around a second null check, so only one
     * instance is ever created.
     */
    public synchronized static RedPacketEventHelper getInstance() {
        if (instance == null) {
            synchronized (RedPacketEventHelper.class) {
                if (instance == null) {
                    instance = new RedPacketEventHelper(XHApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the stored round only when it was recorded today. Otherwise it writes today's date
     * with round 0 and returns 0, so a round of 3 saved on an earlier day reads as 0 today.
     */
    public int getRound() {
        String today = today();
        String roundDay = preferences.getString(Event.EVENT_ROUND_DAY, null);
        if (today.equals(roundDay)) {
            return preferences.getInt(Event.EVENT_ROUND, 0);
        } else {
            preferences.edit()
                    .putString(Event.EVENT_ROUND_DAY, today())
                    .putInt(Event.EVENT_ROUND, 0)
                    .apply();
        }
        return 0;
    }

    /**
     * getRound resets a stale day first, so the first increase on a new day returns 1.
     */
    public int increaseRound() {
        int oldRound = getRound();
        int newRound = oldRound + 1;
        preferences.edit()
                .putString(Event.EVENT_ROUND_DAY, today())
                .putInt(Event.EVENT_ROUND, newRound)
                .apply();

        return newRound;
    }

    public static String circleKey(int round) {
        return Event.EVENT_CIRCLE + "_" + round;
    }

    public static String openBoxKey(int round) {
        return Event.EVENT_OPEN_BOX + "_" + round;
    }

    /**
     * 清空开宝箱的记录
     */
    public void clearOpenBoxes() {
        // Writing a null string through the editor removes the key. This deletes every key that
        // starts with the open-box prefix, across all rounds, in a single apply.
        Map<String, ?> maps = preferences.getAll();
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : maps.keySet()) {
            if (key.startsWith(Event.EVENT_OPEN_BOX)) {
                editor.putString(key, null);
            }
        }
        editor.apply();
    }

    /**
     * 标记今日
     */
    public void markToday(String key) {
        preferences.edit().putString(key, today()).apply();
    }

    /**
     * @param deviceType {@link RedPacketRuleModel#SHOW_DEVICE_DAY}{@link RedPacketRuleModel#SHOW_DEVICE_ALL}
     */
    public boolean isMarkedToday(String key, int deviceType) {
        // Once-ever rules count any non-empty stored date as already shown. Daily rules need the
        // stored date to equal today's, so a key marked yesterday reads false.
        if (deviceType == RedPacketRuleModel.SHOW_DEVICE_ALL) {
            return !TextUtils.isEmpty(preferences.getString(key, ""));
        }
        return today().equals(preferences.getString(key, ""));
    }

    private String today() {
        // The date uses the device's default time zone, so a day rolls over at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    public void release() {

    }
}
