/*
 * Acts only when the name field of UserRegisterThree loses focus with a non-empty name, posting
 * that name to the check-name API. Only a failed reply shows anything, as a toast of the server
 * message; success is silent. Each such focus loss sends a new request, even for an unchanged
 * name.
 */
package amodule.user.activity.login;

import android.text.TextUtils;
import android.view.View;

import java.util.LinkedHashMap;

import acore.tools.StringManager;
import acore.tools.Tools;
import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;

/**
 * 注册第三步：离开用户名输入框时检查用户名是否可用
 */
public class RegisterThreeFocusListener implements View.OnFocusChangeListener {

	private final UserRegisterThree activity;

	public RegisterThreeFocusListener(UserRegisterThree activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String name = activity.nameInput.getText().toString();
		if (hasFocus || TextUtils.isEmpty(name))
			return;
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("name", name);
		ReqInternet.in().doPost(StringManager.API_CHECK_NAME, params, new InternetCallback(activity) {
			@Override
			public void loaded(boolean ok, String url, String msg) {
				if (!ok)
					Tools.showToast(context, msg);
			}
		});
	}
}
