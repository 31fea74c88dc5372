/*
 * Reads the phone field of UserFindPWD and passes it through the activity's isEqual check with the
 * empty-number message. Only when that returns true does sendCode post it to the send-code API and
 * start the countdown on sendCodeButton.
 */
package amodule.user.activity.login;

import android.view.View;

import acore.tools.StringManager;

/**
 * 找回密码：给手机号发送验证码，开始倒计时
 */
public class FindPwdSendCodeListener implements View.OnClickListener {

	private final UserFindPWD activity;

	public FindPwdSendCodeListener(UserFindPWD activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneNumberInput.getText().toString();
		if (activity.isEqual(true, phone, 0, "手机号不能为空"))
			PhoneLoginRequestListener.sendCode(activity, StringManager.API_SEND_CODE, phone, activity.sendCodeButton);
	}
}
