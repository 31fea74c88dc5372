package third.youzan;

import acore.logic.LoginManager;
import acore.logic.NetDataSwitch;
import acore.override.XHApplication;
import acore.tools.MapUtils;
import acore.tools.StringManager;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;

/**
 * Mall addresses from the server-given settings (NetDataSwitch key "youzanConfig"), and the
 * requests for the cart count and the Youzan login token of the user.
 */
public class YouzanUrlConfig {

	private static Map<String, Object> config() {
		// Read and parsed again on every call; nothing is cached here.
		return MapUtils.toMap(NetDataSwitch.getInstance().getDataByKey("youzanConfig"));
	}

	/** homepage, shopcart or order; "" when not configured. */
	public static String getUrl(String key) {
		Object url = config().get(key);
		// Non-string values give "" as well.
		return url instanceof String ? (String) url : "";
	}

	public static Map<String, String> getPageFinishedUrls() {
		Map<String, String> urls = new LinkedHashMap<>();
		// Values go through String.valueOf, so a number keeps its text and null becomes "null".
		for (Map.Entry<String, Object> entry : MapUtils.toMap(config().get("pageFinishedUrls")).entrySet())
			urls.put(entry.getKey(), String.valueOf(entry.getValue()));
		return urls;
	}

	/** An empty array when not configured. */
	public static String[] getStringArray(String key) {
		Object value = config().get(key);
		// A value that is not a JSONArray, such as a plain string, counts as empty.
		JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
		String[] strings = new String[array.length()];
		for (int i = 0; i < strings.length; i++)
			strings[i] = array.optString(i);
		return strings;
	}

	/** 0 without asking the server when no user is logged in. */
	public static void requestCartCount(CartCountCallback callback) {
		if (!LoginManager.isLogin()) {
			// Answers at once, on the calling thread, before returning.
			callback.onCartCount(0);
			return;
		}
		ReqInternet.in().doPost(StringManager.API_YOUZAN_CART_COUNT, userParams(), new InternetCallback(XHApplication.in()) {
			@Override
			public void loaded(boolean ok, String url, String msg) {
				// On failure the callback is never called.
				if (ok)
					callback.onCartCount(Integer.parseInt(msg));
			}
		});
	}

	/** The logged-in user's token, or a visitor's token when no user is logged in. */
	public static void requestLoginInfo(LoginInfoCallback callback) {
		// Not gated on login: the same params are posted either way, and the answer decides the
		// token.
		ReqInternet.in().doPost(StringManager.API_YOUZAN_LOGIN_INFO, userParams(), new InternetCallback(XHApplication.in()) {
			@Override
			public void loaded(boolean ok, String url, String msg) {
				// On failure the callback is never called.
				if (!ok)
					return;
				// Only the first map of the data is read.
				Map<String, String> info = StringManager.getFirstMap(msg);
				callback.onLoginInfo(new LoginInfo(info.get("accessToken"), info.get("cookieKey"), info.get("cookieValue")));
			}
		});
	}

	private static LinkedHashMap<String, String> userParams() {
		// A null code or token is posted as an empty value.
		Map<String, String> user = LoginManager.getUserInfo();
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("code", user.get("code"));
		params.put("token", user.get("token"));
		return params;
	}

	public static class LoginInfo {
		public final String accessToken;
		public final String cookieKey;
		public final String cookieValue;

		public LoginInfo(String accessToken, String cookieKey, String cookieValue) {
			this.accessToken = accessToken;
			this.cookieKey = cookieKey;
			this.cookieValue = cookieValue;
		}
	}

	public interface CartCountCallback {
		void onCartCount(int count);
	}

	public interface LoginInfoCallback {
		void onLoginInfo(LoginInfo loginInfo);
	}
}
