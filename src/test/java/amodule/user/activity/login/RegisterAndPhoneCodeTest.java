/*
 * Drives the account screens end to end against AppServer: three-step registration (number, SMS
 * code, name and password), the refusal paths, the resend countdown, login by SMS code, password
 * reset and the country picker. Codes the server issues are read from RegisterApi.codes, keyed by
 * phone number. Requests finish asynchronously, so each check on a toast, a started screen or a
 * finished activity first waits through AppServer.idleUntil. Each next screen is built by hand
 * from the intent the previous one started.
 */
package amodule.user.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xiangha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import acore.logic.LoginManager;
import acore.override.activity.base.LoginActivity;
import xhserver.AccountApi;
import xhserver.AppServer;
import xhserver.RegisterApi;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndPhoneCodeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server starts once for the class, and account 13900000009 with nickname 老用户 is
        // seeded so the number-taken and name-taken paths have something to clash with.
        AppServer.start();
        AccountApi.addAccount("13900000009", "老用户", "old123");
    }

    /** Waits for the answer that makes the screen start the next one. */
    private static Intent next(Activity activity) throws Exception {
        // peek leaves the intent in the queue, and only once one is there is it taken with
        // getNextStartedActivity, so a later call sees the following intent.
        assertTrue(AppServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean toasted(String text) throws Exception {
        // Polls until the latest toast equals the text; callers assert on whatever idleUntil
        // returns.
        return AppServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens a new login screen, fills both fields and presses login, and leaves any waiting for
     * the answer to the caller.
     */
    private static UserLogin login(String account, String password) {
        UserLogin activity = Robolectric.setupActivity(UserLogin.class);
        activity.accountInput.setText(account);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    /**
     * Opens a new step-one screen and submits the given number; the result is checked by the
     * caller.
     */
    private static UserRegisterOne stepOne(String phone) {
        UserRegisterOne one = Robolectric.setupActivity(UserRegisterOne.class);
        one.phoneNumberInput.setText(phone);
        one.nextButton.performClick();
        return one;
    }

    @Test
    public void registerInThreeStepsThenLogInWithTheNumber() throws Exception {
        // Step one passes the number and, with no country picked, country code 86 on to step two.
        UserRegisterOne one = stepOne("13900000001");
        Intent toTwo = next(one);
        assertEquals("13900000001", toTwo.getStringExtra("phone_number"));
        assertEquals("86", toTwo.getStringExtra("country_code"));
        UserRegisterTwo two = Robolectric.buildActivity(UserRegisterTwo.class, toTwo).setup().get();
        // The code the server generated for this number is entered as a user would after receiving
        // the SMS.
        two.identifyCodeInput.setText(RegisterApi.codes.get("13900000001"));
        two.nextButton.performClick();
        UserRegisterThree three = Robolectric.buildActivity(UserRegisterThree.class, next(two)).setup().get();
        assertEquals("13900000001", three.phoneNumber);
        three.nameInput.setText("新哈友");
        three.passwordInput.setText("pw1234");
        three.submitButton.performClick();

        // Step three finishing with RESULT_OK also closes steps one and two, and leaves the new
        // user logged in under the chosen nickname.
        assertTrue(AppServer.idleUntil(three::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(three).getResultCode());
        assertTrue(one.isFinishing() && two.isFinishing());
        assertTrue(LoginManager.isLogin());
        assertEquals("新哈友", LoginManager.getUserInfo().get("nickName"));

        // A later password login with the new number and password shows that the account was
        // stored by the server.
        UserLogin again = login("13900000001", "pw1234");
        assertTrue(AppServer.idleUntil(again::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void emptyOrRegisteredNumberAndTakenNameAreRefused() throws Exception {
        // An empty number is refused before any request: the toast is already there without
        // waiting.
        UserRegisterOne empty = stepOne("");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The seeded number is refused by the server, so no step-two screen starts and neither
        // step-one screen closes.
        UserRegisterOne taken = stepOne("13900000009");
        assertTrue(toasted("该手机号已注册，请直接登录"));
        assertNull(shadowOf(taken).getNextStartedActivity());
        assertFalse(empty.isFinishing() || taken.isFinishing());

        // Step three is opened directly, with a number that never passed code verification.
        Intent intent = new Intent().putExtra("phone_number", "13900000002");
        UserRegisterThree three = Robolectric.buildActivity(UserRegisterThree.class, intent).setup().get();
        // The name is checked when its field loses focus: moving focus to the password field sends
        // the seeded nickname, which the server reports as taken.
        three.nameInput.requestFocus();
        three.nameInput.setText("老用户");
        three.passwordInput.requestFocus();
        assertTrue(toasted("用户名已被使用"));
        three.nameInput.setText("另一个");
        three.passwordInput.setText("pw");
        // A submit without a verified phone is refused by the server, and no one ends up logged
        // in.
        three.submitButton.performClick();
        assertTrue(toasted("请先验证手机号"));
        assertFalse(LoginManager.isLogin());
    }

    @Test
    public void countdownReenablesResendAndOnlyTheNewestCodeIsTaken() throws Exception {
        Intent toTwo = next(stepOne("13900000003"));
        String first = RegisterApi.codes.get("13900000003");
        UserRegisterTwo two = Robolectric.buildActivity(UserRegisterTwo.class, toTwo).setup().get();
        // The resend button starts disabled because step one just sent a code; after 60 seconds of
        // main-looper time it is enabled again and reads 重新获取.
        assertFalse(two.sendCodeButton.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(two.sendCodeButton.isEnabled());
        assertEquals("重新获取", two.sendCodeButton.getText().toString());

        // A resend disables the button again and replaces the stored code, so the wait is for a
        // code different from first.
        two.sendCodeButton.performClick();
        assertFalse(two.sendCodeButton.isEnabled());
        assertTrue(AppServer.idleUntil(() -> !first.equals(RegisterApi.codes.get("13900000003"))));
        // The earlier code is now refused, which shows that only the newest code counts.
        two.identifyCodeInput.setText(first);
        two.nextButton.performClick();
        assertTrue(toasted("验证码错误"));
        assertNull(shadowOf(two).getNextStartedActivity());
        two.identifyCodeInput.setText(RegisterApi.codes.get("13900000003"));
        two.nextButton.performClick();
        assertEquals(UserRegisterThree.class.getName(), next(two).getComponent().getClassName());
    }

    @Test
    public void phoneCodeLoginKeepsTheUser() throws Exception {
        // The title extra is shown as the screen's header, and the type extra is set to phone.
        Intent intent = new Intent().putExtra("title", "手机号登录").putExtra("type", "phone");
        UserPhoneLogin activity = Robolectric.buildActivity(UserPhoneLogin.class, intent).setup().get();
        assertEquals("手机号登录", ((TextView) activity.findViewById(R.id.phone_login_title)).getText().toString());
        activity.phoneNumberInput.setText("13900000005");
        activity.requestButton.performClick();
        assertFalse(activity.requestButton.isEnabled());
        assertTrue(AppServer.idleUntil(() -> RegisterApi.codes.containsKey("13900000005")));
        activity.identifyCodeInput.setText(RegisterApi.codes.get("13900000005"));
        // The login handler is called directly with a null view, so it must not depend on its view
        // argument.
        activity.loginClickListener.onClick(null);

        assertTrue(AppServer.idleUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved user info carries the number under "tel" and a token.
        assertEquals("13900000005", LoginManager.getUserInfo().get("tel"));
        assertNotNull(LoginManager.getUserInfo().get("token"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        // A separate account is seeded so the reset leaves the accounts used by other tests alone.
        AccountApi.addAccount("13900000004", "忘密码", "old456");
        UserFindPWD activity = Robolectric.setupActivity(UserFindPWD.class);
        activity.phoneNumberInput.setText("13900000004");
        activity.sendCodeButton.performClick();
        assertTrue(AppServer.idleUntil(() -> RegisterApi.codes.containsKey("13900000004")));
        activity.identifyCodeInput.setText(RegisterApi.codes.get("13900000004"));
        activity.newPwdInput.setText("new789");
        activity.submitButton.performClick();
        assertTrue(AppServer.idleUntil(activity::isFinishing));

        // After the reset the old password gets the wrong-credentials toast and its screen stays
        // open, while the new password logs in.
        UserLogin old = login("13900000004", "old456");
        assertTrue(toasted("帐号或密码错误"));
        assertFalse(old.isFinishing());
        UserLogin fresh = login("13900000004", "new789");
        assertTrue(AppServer.idleUntil(fresh::isFinishing));
    }

    @Test
    public void pickedCountrySetsCodeNameAndPhoneLength() {
        UserRegisterOne one = Robolectric.setupActivity(UserRegisterOne.class);
        ((View) one.findViewById(R.id.user_contry).getParent()).performClick();
        ShadowActivity.IntentForResult request = shadowOf(one).getNextStartedActivityForResult();
        assertEquals(LoginActivity.REQUEST_COUNTRY_CODE, request.requestCode);

        CountryListActivity picker = Robolectric.buildActivity(CountryListActivity.class, request.intent).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.country_list);
        // Row 1 of the picker must be the +852 / 中国香港 entry expected below.
        list.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // The picker's result intent is passed back to step one through receiveResult.
        shadowOf(one).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertEquals("+852", ((TextView) one.findViewById(R.id.user_contryId)).getText().toString());
        assertEquals("中国香港", ((TextView) one.findViewById(R.id.user_contry)).getText().toString());
        InputFilter[] filters = one.phoneNumberInput.getFilters();
        // After the pick, the first input filter on the number field is a LengthFilter with a
        // limit of 20 characters.
        assertEquals(20, ((InputFilter.LengthFilter) filters[0]).getMax());
    }
}
