/*
 * Checks RedPacketEventHelper's day-based records in the "sp_red_event" preferences. A round
 * counter restarts when its stored day is not today. Marks under circleKey or openBoxKey count
 * either for today or for all time, depending on the rule passed. clearOpenBoxes removes only the
 * open-box marks. Each test nulls the singleton through reflection so getInstance builds a new
 * helper.
 */
package amodule.dish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import amodule.dish.model.RedPacketRuleModel;

@RunWith(RobolectricTestRunner.class)
public class RedPacketEventHelperTest {
    private RedPacketEventHelper helper;
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        // Resetting the private static field keeps getInstance() from returning a helper built in
        // an earlier test.
        Field instance = RedPacketEventHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        helper = RedPacketEventHelper.getInstance();
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("sp_red_event", Context.MODE_PRIVATE);
    }

    @Test
    public void roundCountsUpAndStartsAgainOnANewDay() {
        assertEquals(0, helper.getRound());
        assertEquals(1, helper.increaseRound());
        assertEquals(2, helper.increaseRound());
        assertEquals(2, helper.getRound());

        // A past date under EVENT_ROUND_DAY makes the stored round count stale, so getRound
        // reports 0 and counting starts again from 1.
        sp.edit().putString(RedPacketEventHelper.Event.EVENT_ROUND_DAY, "2000-01-01").apply();
        assertEquals(0, helper.getRound());
        assertEquals(1, helper.increaseRound());
    }

    @Test
    public void marksForTheDayAndForEver() {
        String key = RedPacketEventHelper.circleKey(1);
        // SHOW_DEVICE_DAY asks whether the key was marked with today's date, and SHOW_DEVICE_ALL
        // asks whether it was marked at all.
        assertFalse(helper.isMarkedToday(key, RedPacketRuleModel.SHOW_DEVICE_DAY));
        assertFalse(helper.isMarkedToday(key, RedPacketRuleModel.SHOW_DEVICE_ALL));
        helper.markToday(key);
        assertTrue(helper.isMarkedToday(key, RedPacketRuleModel.SHOW_DEVICE_DAY));
        assertTrue(helper.isMarkedToday(key, RedPacketRuleModel.SHOW_DEVICE_ALL));

        // Back-dating the mark makes the daily check fail, while the all-time check still passes
        // because the key is still present.
        sp.edit().putString(key, "2000-01-01").apply();
        assertFalse(helper.isMarkedToday(key, RedPacketRuleModel.SHOW_DEVICE_DAY));
        assertTrue(helper.isMarkedToday(key, RedPacketRuleModel.SHOW_DEVICE_ALL));
    }

    @Test
    public void clearOpenBoxesLeavesOtherRecords() {
        helper.markToday(RedPacketEventHelper.openBoxKey(1));
        helper.markToday(RedPacketEventHelper.openBoxKey(2));
        helper.markToday(RedPacketEventHelper.circleKey(1));
        // Only openBoxKey entries are removed, and the circleKey mark written just before must
        // survive.
        helper.clearOpenBoxes();
        assertNull(sp.getString(RedPacketEventHelper.openBoxKey(1), null));
        assertNull(sp.getString(RedPacketEventHelper.openBoxKey(2), null));
        assertTrue(helper.isMarkedToday(RedPacketEventHelper.circleKey(1), RedPacketRuleModel.SHOW_DEVICE_DAY));
    }
}
