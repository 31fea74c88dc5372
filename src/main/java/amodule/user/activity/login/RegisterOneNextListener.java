/*
 * Checks the phone field of UserRegisterOne, then shows the progress bar and hands the number to
 * the activity's requestRegisterCode. If the check fails, nothing more happens.
 */
package amodule.user.activity.login;

import android.view.View;

/**
 * 注册第一步“下一步”：检查手机号后请求注册验证码
 */
public class RegisterOneNextListener implements View.OnClickListener {

	private final UserRegisterOne activity;

	public RegisterOneNextListener(UserRegisterOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneNumberInput.getText().toString();
		if (activity.isEqual(true, phone, 0, "手机号不能为空")) {
			activity.loadManager.showProgressBar();
			activity.requestRegisterCode(phone);
		}
	}
}
