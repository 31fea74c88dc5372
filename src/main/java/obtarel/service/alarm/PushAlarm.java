/*
 * Starts and stops a repeating wake-up alarm that broadcasts to RepeatingAlarm every half hour.
 * Both methods build the same Intent with request code 0, so closeTimingWake produces a
 * PendingIntent that matches the one startTimingWake registered, and cancel can find the alarm.
 */
package obtarel.service.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 定时器唤醒
 */
public class PushAlarm {

    /**
     * 开启定时唤醒
     * */
    public static void startTimingWake(Context context){
          //创建定时意图
        Intent it = new Intent(context,RepeatingAlarm.class);
        // FLAG_CANCEL_CURRENT replaces any existing matching PendingIntent, so calling start again
        // leaves one alarm.
        PendingIntent pending_intent = PendingIntent.getBroadcast(context, 0, it,PendingIntent.FLAG_CANCEL_CURRENT);
        //创建闹钟，每30分钟重复一次
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first trigger time is now, so the broadcast fires at once.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HALF_HOUR, pending_intent);
    }

    /**
     * 关闭定时操作
     * */
    public static void closeTimingWake(Context context){
        Intent it = new Intent(context,RepeatingAlarm.class);
        // Matching uses the Intent and the request code, not the flags, so flags 0 still refers to
        // the registered alarm.
        PendingIntent pending_intent = PendingIntent.getBroadcast(context, 0, it,0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pending_intent);
    }
}
