/*
 * Drives SecVerifyHelper's one-tap phone-number login page under Robolectric. verify() starts
 * PageActivity from the application, and the test finds its labels, agreement checkbox and buttons
 * by their text. Outcomes show up in the two failure callbacks, collected in lists, and in
 * messages logged under the tag tzy_secverify, each a numeric code followed by text. With
 * autoFinishOAuthPage(true) the page closes when login is pressed, but after a timed-out preVerify
 * it stays open behind a dialog until the carrier failure comes in. Per-orientation page settings
 * and the release of custom views on destroy are covered as well.
 */
package amodule.user.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.PageActivity;
import com.mob.secverify.ui.PageSettings;
import com.mob.secverify.ui.UiRegister;
import com.mob.secverify.util.PageUtils;
import com.xiangha.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecVerifyHelperTest {
    /**
     * Messages from verify's second callback; the tests that check it expect it to stay empty.
     */
    private final List<String> pageFailures = new ArrayList<>();
    /**
     * Messages from verify's third callback, such as the 6119004 carrier failure.
     */
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() {
        // Before each test the page is set to close itself once login is pressed, with the
        // preVerify time-out case as the exception the tests show.
        SecVerify.autoFinishOAuthPage(true);
    }

    /**
     * Calls verify, then builds PageActivity from the intent that verify started on the
     * application.
     */
    private ActivityController<PageActivity> open() {
        SecVerifyHelper.verify(data -> { }, pageFailures::add, failures::add);
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(PageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, or null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(Activity activity, String text) {
        return find(activity.findViewById(android.R.id.content), text);
    }

    /**
     * The agreement checkbox is the first child of the row that holds the agreement text.
     */
    private static CheckBox checkbox(Activity activity) {
        View agreement = find(activity, "登录即同意《中国移动认证服务条款》并使用本机号码登录");
        return (CheckBox) ((ViewGroup) agreement.getParent()).getChildAt(0);
    }

    private static void idle() {
        // Advances the main looper by five seconds, which covers the delayed results these tests
        // wait for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static boolean logged(String message) {
        // True if any line logged under tzy_secverify equals the message exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tzy_secverify")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void verifyOpensPageAndLoginReportsCarrierFailure() {
        Activity page = open().get();
        assertNotNull(find(page, "关闭"));
        assertNotNull(find(page, "其他方式登录"));
        assertNotNull(find(page, "中国移动提供认证服务"));
        CheckBox checkbox = checkbox(page);
        assertFalse(checkbox.isChecked());
        assertTrue(logged("6119140 授权页打开成功"));

        // Pressing login before the agreement is ticked only shows a toast and leaves the page
        // open.
        find(page, "本机号码一键登录").performClick();
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // With the box ticked the page closes at once, and after idling the 6119004 carrier
        // failure reaches the third callback only.
        checkbox.performClick();
        find(page, "本机号码一键登录").performClick();
        assertTrue(page.isFinishing());
        idle();
        assertEquals(Collections.singletonList("6119004 无法连接运营商"), failures);
        assertTrue(pageFailures.isEmpty());
    }

    @Test
    public void otherLoginCloseAndBackClosePageWithTheirCodes() {
        Activity page = open().get();
        find(page, "其他方式登录").performClick();
        assertTrue(page.isFinishing());
        assertTrue(logged("6119150 用户选择其他方式登录"));

        page = open().get();
        find(page, "关闭").performClick();
        assertTrue(page.isFinishing());
        assertTrue(logged("6119152 用户取消登录"));

        ShadowLog.clear();
        page = open().get();
        // Back acts on key up: the down event alone leaves the page open, and the up event closes
        // it with the same 6119152 cancel code as the close button.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        assertTrue(logged("6119152 用户取消登录"));
        assertTrue(pageFailures.isEmpty());
        assertTrue(failures.isEmpty());
    }

    @Test
    public void preVerifyFailsAfterItsTimeOutAndKeepsPageOpenOnLogin() {
        boolean[] done = {false};
        // The preVerify callback runs at exactly 500 ms of main-looper time (not yet at 499 ms),
        // yet isPreVerifyDone stays false, so the time-out does not count as done.
        SecVerifyHelper.preVerify(() -> done[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(done[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(done[0]);
        assertFalse(SecVerifyHelper.isPreVerifyDone());

        Activity page = open().get();
        checkbox(page).performClick();
        // With preVerify not done, pressing login shows a dialog and keeps the page open; after
        // idling the dialog is gone and the carrier failure is reported.
        find(page, "本机号码一键登录").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList("6119004 无法连接运营商"), failures);
    }

    @Test
    public void pageTakesItsDefaultsFromResourcesForEachOrientation() {
        Application app = RuntimeEnvironment.getApplication();
        // Settings are loaded from resources per orientation: portrait gives a button width of -1
        // and a slogan offset of 30, while landscape takes both values from its dimension
        // resources.
        PageSettings portrait = PageUtils.loadPageSettings(Configuration.ORIENTATION_PORTRAIT);
        PageSettings land = PageUtils.loadPageSettings(Configuration.ORIENTATION_LANDSCAPE);
        int landWidth = app.getResources().getDimensionPixelSize(R.dimen.sec_verify_login_btn_land_width);
        assertEquals(-1, portrait.getLoginBtnWidth());
        assertEquals(landWidth, land.getLoginBtnWidth());
        assertEquals(30, portrait.getSloganOffsetBottomY());
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.sec_verify_slogan_land_offset_bottom_y), land.getSloganOffsetBottomY());
        assertEquals("本机号码一键登录", land.getLoginBtnText());

        ActivityController<PageActivity> controller = open();
        checkbox(controller.get()).performClick();
        // After switching to landscape the login button takes the landscape width, and the ticked
        // agreement stays ticked.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(app.getResources().getConfiguration());
        Activity page = controller.get();
        assertEquals(landWidth, find(page, "本机号码一键登录").getLayoutParams().width);
        assertTrue(checkbox(page).isChecked());
    }

    @Test
    public void customViewsShowOnPageAndAreReleasedWhenItEnds() {
        TextView custom = new TextView(RuntimeEnvironment.getApplication());
        custom.setText("自定义");
        // A view registered with UiRegister must appear on the page as the very same instance.
        UiRegister.getInstance().addCustomizedUi(Collections.singletonList(custom));
        ActivityController<PageActivity> controller = open();
        assertSame(custom, find(controller.get(), "自定义"));

        find(controller.get(), "关闭").performClick();
        // Destroying the page clears the registered views, so getCustomizedViewList returns null
        // afterwards.
        controller.destroy();
        assertNull(UiRegister.getInstance().getCustomizedViewList());
    }
}
