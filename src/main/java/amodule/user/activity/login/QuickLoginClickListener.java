/*
 * Opens UserPhoneLogin from UserLogin with no extras, leaving the login page open beneath it.
 */
package amodule.user.activity.login;

import android.content.Intent;
import android.view.View;

/**
 * 无账号快捷登录：去手机验证码登录页
 */
public class QuickLoginClickListener implements View.OnClickListener {
    private final UserLogin activity;

    public QuickLoginClickListener(UserLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserPhoneLogin.class));
    }
}
