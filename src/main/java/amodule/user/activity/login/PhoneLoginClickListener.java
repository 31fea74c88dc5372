/*
 * Copies phone and code from the inputs into UserPhoneLogin's fields before checking them, so the
 * activity holds the latest input even when a check fails. Once both checks pass, it shows the
 * progress bar and posts them to the code-login API. LoginManager.loginCallback handles the reply
 * for the given activity.
 */
package amodule.user.activity.login;

import android.view.View;

import java.util.LinkedHashMap;

import acore.logic.LoginManager;
import acore.tools.StringManager;
import obtarel.basic.ReqInternet;

/**
 * 手机验证码登录：检查手机号和验证码后由服务器登录，登录后和账号登录一样保存用户
 */
public class PhoneLoginClickListener implements View.OnClickListener {

	private final UserPhoneLogin activity;

	public PhoneLoginClickListener(UserPhoneLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneNumber = activity.phoneNumberInput.getText().toString();
		activity.identifyCode = activity.identifyCodeInput.getText().toString();
		if (!activity.isEqual(true, activity.phoneNumber, 0, "手机号不能为空") || !activity.isEqual(true, activity.identifyCode, 0, "验证码不能为空"))
			return;
		activity.loadManager.showProgressBar();
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phoneNum", activity.phoneNumber);
		params.put("code", activity.identifyCode);
		ReqInternet.in().doPost(StringManager.API_LOGIN_BY_CODE, params, LoginManager.loginCallback(activity));
	}
}
