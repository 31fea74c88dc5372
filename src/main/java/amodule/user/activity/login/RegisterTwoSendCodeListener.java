/*
 * Posts the activity's stored phoneNumber to API_CHECK_REGISTER_PHONE through
 * PhoneLoginRequestListener.sendCode and restarts the countdown on sendCodeButton; no empty check
 * runs here.
 */
package amodule.user.activity.login;

import android.view.View;

import acore.tools.StringManager;

/**
 * 注册第二步：重新发送验证码，重新倒计时
 */
public class RegisterTwoSendCodeListener implements View.OnClickListener {

	private final UserRegisterTwo activity;

	public RegisterTwoSendCodeListener(UserRegisterTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhoneLoginRequestListener.sendCode(activity, StringManager.API_CHECK_REGISTER_PHONE, activity.phoneNumber, activity.sendCodeButton);
	}
}
