/*
 * A click only ends the loading state through loadManager.loadOver on the UserLoginOptions it was
 * built with; no request is made.
 */
package amodule.user.activity.login;

import android.app.Activity;
import android.view.View;

/**
 * 登录入口页的加载：登录方式都在布局里，加载即完成
 */
public class LoginOptionsLoadingListener implements View.OnClickListener {
    private final UserLoginOptions activity;

    public LoginOptionsLoadingListener(UserLoginOptions activity, Activity parentActivity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadManager.loadOver();
    }
}
