/*
 * Opens UserFindPWD from UserLogin with an explicit intent and no extras; the login page is not
 * finished, so back returns to it.
 */
package amodule.user.activity.login;

import android.content.Intent;
import android.view.View;

/**
 * 忘记密码：去找回密码页
 */
public class ForgetPwdClickListener implements View.OnClickListener {
    private final UserLogin activity;

    public ForgetPwdClickListener(UserLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserFindPWD.class));
    }
}
