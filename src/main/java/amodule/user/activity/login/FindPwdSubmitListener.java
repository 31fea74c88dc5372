/*
 * Reads phone, code and new password from UserFindPWD and stops at the first isEqual check that
 * fails. It then shows the progress bar and posts all three to the reset-password API. The reply
 * always ends the progress first, then either toasts the server message and keeps the page open,
 * or toasts a success message and finishes the activity.
 */
package amodule.user.activity.login;

import android.view.View;

import java.util.LinkedHashMap;

import acore.tools.StringManager;
import acore.tools.Tools;
import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;

/**
 * 重置密码：手机号、验证码和新密码交给服务器，修改成功后关闭页面
 */
public class FindPwdSubmitListener implements View.OnClickListener {

	private final UserFindPWD activity;

	public FindPwdSubmitListener(UserFindPWD activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneNumberInput.getText().toString();
		String code = activity.identifyCodeInput.getText().toString();
		String password = activity.newPwdInput.getText().toString();
		// The || chain short-circuits, so only the first failing check runs and the later fields
		// are not checked.
		if (!activity.isEqual(true, phone, 0, "手机号不能为空") || !activity.isEqual(true, code, 0, "验证码不能为空")
				|| !activity.isEqual(true, password, 0, "新密码不能为空"))
			return;
		activity.loadManager.showProgressBar();
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phoneNum", phone);
		params.put("code", code);
		params.put("password", password);
		ReqInternet.in().doPost(StringManager.API_RESET_PASSWORD, params, new InternetCallback(activity) {
			@Override
			public void loaded(boolean ok, String url, String msg) {
				activity.loadManager.loadOver();
				if (!ok) {
					Tools.showToast(context, msg);
					return;
				}
				Tools.showToast(context, "密码修改成功");
				activity.finish();
			}
		});
	}
}
