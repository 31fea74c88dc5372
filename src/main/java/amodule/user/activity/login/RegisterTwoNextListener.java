/*
 * Checks the code field of UserRegisterTwo, shows the progress bar and posts the activity's
 * phoneNumber with the code to the check-code API. The reply always ends the progress first. A
 * failure toasts the server message and stays on the page. A success opens UserRegisterThree with
 * phone_number as its only extra and finishes this step.
 */
package amodule.user.activity.login;

import android.content.Intent;
import android.view.View;

import java.util.LinkedHashMap;

import acore.tools.StringManager;
import acore.tools.Tools;
import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;

/**
 * 注册第二步“下一步”：服务器核对验证码后去第三步
 */
public class RegisterTwoNextListener implements View.OnClickListener {

	private final UserRegisterTwo activity;

	public RegisterTwoNextListener(UserRegisterTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.identifyCodeInput.getText().toString();
		if (!activity.isEqual(true, code, 0, "验证码不能为空"))
			return;
		activity.loadManager.showProgressBar();
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phoneNum", activity.phoneNumber);
		params.put("code", code);
		ReqInternet.in().doPost(StringManager.API_CHECK_CODE, params, new InternetCallback(activity) {
			@Override
			public void loaded(boolean ok, String url, String msg) {
				activity.loadManager.loadOver();
				if (!ok) {
					Tools.showToast(context, msg);
					return;
				}
				Intent intent = new Intent(context, UserRegisterThree.class);
				intent.putExtra("phone_number", activity.phoneNumber);
				activity.startActivity(intent);
				activity.finish();
			}
		});
	}
}
