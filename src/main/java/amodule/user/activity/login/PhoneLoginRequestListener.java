/*
 * Handles the send-code button on UserPhoneLogin. Its package-level static sendCode is also called
 * by the find-password and register pages with their own URL and button. sendCode posts only the
 * phone number, and a failed reply shows nothing but the server message.
 */
package amodule.user.activity.login;

import android.view.View;
import android.widget.Button;

import java.util.LinkedHashMap;

import acore.override.activity.base.LoginActivity;
import acore.tools.StringManager;
import acore.tools.Tools;
import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;

/**
 * 手机验证码登录：给手机号发送验证码，开始倒计时
 */
public class PhoneLoginRequestListener implements View.OnClickListener {

	private final UserPhoneLogin activity;

	public PhoneLoginRequestListener(UserPhoneLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneNumberInput.getText().toString();
		if (activity.isEqual(true, phone, 0, "手机号不能为空"))
			sendCode(activity, StringManager.API_SEND_CODE, phone, activity.requestButton);
	}

	/** 请求服务器发送验证码，按钮进入倒计时；失败时提示服务器的信息 */
	static void sendCode(LoginActivity activity, String url, String phone, Button button) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phoneNum", phone);
		ReqInternet.in().doPost(url, params, new InternetCallback(activity) {
			@Override
			public void loaded(boolean ok, String url, String msg) {
				if (!ok)
					Tools.showToast(context, msg);
			}
		});
		// Runs as soon as the request is queued, without waiting for the reply, so the countdown
		// runs even when the request later fails.
		activity.startTimeCount(button);
	}
}
