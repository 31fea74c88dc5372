/*
 * A click calls login on the UserLogin it was built with; the listener holds nothing else.
 */
package amodule.user.activity.login;

import android.view.View;

/**
 * 账号登录按钮
 */
public class UserLoginClickListener implements View.OnClickListener {
    private final UserLogin activity;

    public UserLoginClickListener(UserLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
