/*
 * Checks how AppCommon.openUrl picks a target under Robolectric: with the in-app flag a web
 * address opens the embedded web screen with the address in the "url" extra, and with the flag off
 * the system VIEW action is used. The overload that takes no Context still starts the link after
 * the activity is gone.
 */
package acore.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppCommonTest {

    @Test
    public void opensWebLinksInTheAppAndOtherLinksThroughTheSystem() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        // The flag true asks for in-app handling, and the started intent is read back from the
        // activity's shadow, which keeps each startActivity call in a queue.
        AppCommon.openUrl(activity, "https://mall.example/goods/1", true);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("third.youzan.YouzanWebActivity", web.getComponent().getClassName());
        assertEquals("https://mall.example/goods/1", web.getStringExtra("url"));

        // Same link with the flag off: only the VIEW action is checked, not a target component.
        AppCommon.openUrl(activity, "https://mall.example/goods/1", false);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Without an activity in front the link starts from the Application in a new task.
        controller.pause().stop().destroy();
        AppCommon.openUrl("xiangha://welcome", true);
        Application app = RuntimeEnvironment.getApplication();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("xiangha://welcome", view.getDataString());
        // This flag is needed because Android throws when an activity is started from a
        // non-activity Context without FLAG_ACTIVITY_NEW_TASK.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
