/*
 * Reply handler for the first register step, built with the phone number it checked. It always
 * ends the progress bar first. A failure toasts the server message and stays. A success opens
 * UserRegisterTwo with phone_number and the activity's countryCode as extras, then finishes this
 * step so back skips it.
 */
package amodule.user.activity.login;

import android.content.Context;
import android.content.Intent;

import acore.tools.Tools;
import obtarel.basic.InternetCallback;

/**
 * 注册手机号的检查结果：未注册的号码已发出验证码，去第二步；已注册或出错时提示服务器的信息
 */
public class RegisterOneRequestCallback extends InternetCallback {

	private final UserRegisterOne activity;
	private final String phoneNumber;

	public RegisterOneRequestCallback(Context context, UserRegisterOne activity, String phoneNumber) {
		super(context);
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void loaded(boolean ok, String url, String msg) {
		activity.loadManager.loadOver();
		if (!ok) {
			Tools.showToast(context, msg);
			return;
		}
		Intent intent = new Intent(context, UserRegisterTwo.class);
		intent.putExtra("phone_number", phoneNumber);
		intent.putExtra("country_code", activity.countryCode);
		activity.startActivity(intent);
		activity.finish();
	}
}
