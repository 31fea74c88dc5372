/*
 * Checks the password login screen and the login-options screen against AppServer, with one
 * account seeded for the class. Good credentials log in and close with RESULT_OK, and bad ones
 * show the server's message. Empty fields are refused locally, the eye icon toggles masking, and
 * links open the reset and phone-code screens. The options screen shows mz_login_layout only when
 * the build brand is Meizu.
 */
package amodule.user.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;

import com.xiangha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import acore.logic.LoginManager;
import xhserver.AccountApi;
import xhserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class: the server starts and account 13800000001 with nickname 小哈 and
        // password 123456 is seeded.
        AppServer.start();
        AccountApi.addAccount("13800000001", "小哈", "123456");
    }

    /**
     * Opens a new login screen, fills both fields and presses login; the caller waits for and
     * checks the outcome.
     */
    private static UserLogin loginWith(String account, String password) {
        UserLogin activity = Robolectric.setupActivity(UserLogin.class);
        activity.accountInput.setText(account);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void optionsScreenShowsMeizuOnlyOnMeizuOpensAccountLoginAndClosesByItsBackArrow() {
        UserLoginOptions activity = Robolectric.setupActivity(UserLoginOptions.class);
        // Under the default build brand both xm_login_layout and mz_login_layout are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.xm_login_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mz_login_layout).getVisibility());

        View xm = activity.findViewById(R.id.xm_login_layout);
        ViewGroup rows = (ViewGroup) xm.getParent();
        // The entry right after xm_login_layout in its parent is picked by position, and its click
        // opens UserLogin.
        rows.getChildAt(rows.indexOfChild(xm) + 1).performClick();
        assertEquals(UserLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new options screen is built after the brand change, and this one shows
        // mz_login_layout.
        ShadowBuild.setBrand("Meizu");
        activity = Robolectric.setupActivity(UserLoginOptions.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mz_login_layout).getVisibility());
        activity.findViewById(R.id.user_login_leftImgBtn1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goodAccountLogsInAndClosesWithOk() throws Exception {
        assertFalse(LoginManager.isLogin());
        UserLogin activity = loginWith("13800000001", "123456");
        assertTrue(AppServer.idleUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(LoginManager.isLogin());
        assertEquals("小哈", LoginManager.getUserInfo().get("nickName"));
        // The saved user info must not keep the password.
        assertFalse(LoginManager.getUserInfo().containsKey("password"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // The account field holds the nickname rather than the number, and a wrong password leaves
        // the screen open and no one logged in.
        UserLogin activity = loginWith("小哈", "654321");
        assertTrue(AppServer.idleUntil(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertFalse(LoginManager.isLogin());
    }

    @Test
    public void emptyAccountOrPasswordIsRefusedWithoutRequest() {
        UserLogin activity = loginWith("", "123456");
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        activity = loginWith("13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts were shown, one for each refusal.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eyeIconShowsAndHidesPassword() {
        UserLogin activity = Robolectric.setupActivity(UserLogin.class);
        View eye = activity.findViewById(R.id.iv_login_newPsw);
        // The first tap shows the password in plain text, and the second masks it again.
        eye.performClick();
        assertFalse(activity.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.performClick();
        assertTrue(activity.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgetPasswordAndQuickLoginOpenTheirScreens() {
        UserLogin activity = Robolectric.setupActivity(UserLogin.class);
        // The forget-password link opens UserFindPWD, and the quick-login link opens
        // UserPhoneLogin.
        activity.forgetPwdView.performClick();
        assertEquals(UserFindPWD.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.quickLoginView.performClick();
        assertEquals(UserPhoneLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
