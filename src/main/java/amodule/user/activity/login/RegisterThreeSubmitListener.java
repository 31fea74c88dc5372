/*
 * Checks name then password, stores the password on UserRegisterThree and shows the progress bar.
 * It then posts the activity's phoneNumber with the name and password to the register API. The
 * reply goes to LoginManager.loginCallback, the same handler the phone code login uses, so a new
 * account ends logged in the same way.
 */
package amodule.user.activity.login;

import android.view.View;

import java.util.LinkedHashMap;

import acore.logic.LoginManager;
import acore.tools.StringManager;
import obtarel.basic.ReqInternet;

/**
 * 注册第三步“完成”：检查用户名和密码，服务器建立账号后直接登录
 */
public class RegisterThreeSubmitListener implements View.OnClickListener {

	private final UserRegisterThree activity;

	public RegisterThreeSubmitListener(UserRegisterThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.nameInput.getText().toString();
		String password = activity.passwordInput.getText().toString();
		if (!activity.isEqual(true, name, 0, "用户名不能为空") || !activity.isEqual(true, password, 0, "密码不能为空"))
			return;
		activity.password = password;
		activity.loadManager.showProgressBar();
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phoneNum", activity.phoneNumber);
		params.put("name", name);
		params.put("password", password);
		ReqInternet.in().doPost(StringManager.API_REGISTER, params, LoginManager.loginCallback(activity));
	}
}
