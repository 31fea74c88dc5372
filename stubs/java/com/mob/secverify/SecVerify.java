package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.callback.AuthActivityCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.FkOneKeyLoginPage;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.mob.secverify.ui.component.LoginAdapter;

/**
 * Stand-in for the one-tap carrier login SDK's entry point (a sign-in service, not rebuilt here).
 * verify opens the SDK's one-key login page and reports its events to the PageCallback and the
 * registered OAuthPageEventCallback handlers. The carrier is never reachable here: preVerify and
 * the token request made by the page's login answer onFailure when the time-out has passed.
 */
public class SecVerify {
	public static final int PAGE_OPENED = 6119140;
	public static final int PAGE_FAILED = 6119141;
	public static final int PAGE_OTHER_LOGIN = 6119150;
	public static final int PAGE_CANCELED = 6119152;
	public static final int CARRIER_UNREACHABLE = 6119004;

	private static int timeOut = 4000;
	private static OAuthPageEventCallback.OAuthPageEventResultCallback events = new OAuthPageEventCallback.OAuthPageEventResultCallback();

	public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
		LoginUiConfig.getInstance().setAdapterClass(adapterClass);
	}

	public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
		events = new OAuthPageEventCallback.OAuthPageEventResultCallback();
		callback.initCallback(events);
	}

	/**
	 * This stub always returns true, whereas the real SDK returns false when the device's network
	 * or SIM cannot use one-tap login.
	 */
	public static boolean isVerifySupport() {
		return true;
	}

	public static void setTimeOut(int millis) {
		timeOut = millis;
	}

	/** Nothing is logged by the stand-in. */
	public static void setDebugMode(boolean debug) {
	}

	public static void autoFinishOAuthPage(boolean autoFinish) {
		LoginUiConfig.getInstance().setAutoFinish(autoFinish);
	}

	public static void preVerify(final PreVerifyCallback callback) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onFailure(unreachable()), timeOut);
	}

	public static void verify(final PageCallback pageCallback, final GetTokenCallback tokenCallback) {
		final OAuthPageEventCallback.OAuthPageEventResultCallback e = events;
		LoginUiConfig.getInstance().setActionListener(new AuthActivityCallback() {
			@Override
			public void onAction(int code, Object data) {
				if (code == CODE_OPENED) {
					pageCallback.pageCallback(PAGE_OPENED, "授权页打开成功");
					if (e.pageOpened != null) {
						e.pageOpened.handle();
					}
				} else if (code == CODE_LOGIN) {
					if (e.loginBtnClicked != null) {
						e.loginBtnClicked.handle();
					}
					new Handler(Looper.getMainLooper()).postDelayed(() -> {
						CommonProgressDialog.dismissProgressDialog();
						tokenCallback.onFailure(unreachable());
					}, timeOut);
				} else if (code == CODE_OTHER_LOGIN) {
					pageCallback.pageCallback(PAGE_OTHER_LOGIN, "用户选择其他方式登录");
				} else if (code == CODE_CANCEL_LOGIN) {
					pageCallback.pageCallback(PAGE_CANCELED, "用户取消登录");
				} else if (code == CODE_PRIVACY_CHECKBOX_CHANGED && e.checkboxStatusChanged != null) {
					e.checkboxStatusChanged.handle((Boolean) data);
				} else if (code == CODE_CLOSED && e.pageClosed != null) {
					e.pageClosed.handle();
				} else if (code == CODE_THROWABLE) {
					pageCallback.pageCallback(PAGE_FAILED, "授权页打开失败: " + data);
				}
			}
		});
		new FkOneKeyLoginPage().show(ResourceFinder.getInstance().getContext());
	}

	private static VerifyException unreachable() {
		return new VerifyException(CARRIER_UNREACHABLE, "无法连接运营商");
	}
}
