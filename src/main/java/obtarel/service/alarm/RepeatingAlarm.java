/*
 * Receives the timed wake-up broadcast; onReceive leaves the Intent and Context untouched.
 */
package obtarel.service.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 定时唤醒的广播接收者
 */
public class RepeatingAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
