/*
 * Checks, under Robolectric's shadow alarm service, that starting the timed wake schedules one
 * repeating RTC_WAKEUP alarm aimed at RepeatingAlarm, and that closing it leaves nothing
 * scheduled.
 */
package obtarel.service.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class PushAlarmTest {

    @Test
    public void wakesRepeatingAlarmEveryThirtyMinutesUntilClosed() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow records what PushAlarm hands to the AlarmManager, so the test reads the
        // scheduled alarm back instead of waiting for it to fire.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        PushAlarm.startTimingWake(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 30 * 60 * 1000 is 1,800,000 ms, a half-hour repeat interval.
        assertEquals(30 * 60 * 1000L, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RepeatingAlarm.class.getName(), fired.getComponent().getClassName());

        PushAlarm.closeTimingWake(app);
        // Null means that no alarm is left scheduled once the wake is closed.
        assertNull(alarms.getNextScheduledAlarm());
    }
}
