/*
 * Keeps the login state in the private "user" preferences file. A login reply's JSON is flattened
 * into string entries there, and the user counts as logged in while the "code" entry is non-empty.
 * loginByAccount posts the credentials, and loginCallback turns the reply into either a
 * save-and-close or a toast. loginSuccess replaces the stored user, triggers the mall login
 * notification and finishes the login activity with RESULT_OK.
 */
package acore.logic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import acore.observer.ObserverManager;
import acore.override.XHApplication;
import acore.override.activity.base.BaseAppCompatActivity;
import acore.tools.StringManager;
import acore.tools.Tools;
import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;
import third.youzan.YouzanUrlConfig;

/**
 * 登录状态：登录的用户信息保存在 SharedPreferences "user" 里，重启后仍是登录状态
 */
public class LoginManager {
    private static final String FILE_USER = "user";

    public static boolean isLogin() {
        // A missing "code" key becomes the text "null" through String.valueOf in getUserInfo, so
        // that case also reads as non-empty here.
        return !TextUtils.isEmpty(getUserInfo().get("code"));
    }

    /** 是否显示广告 */
    public static boolean isShowAd() {
        return true;
    }

    public static Map<String, String> getUserInfo() {
        // Every stored entry is copied as a string into a fresh map, so edits by the caller never
        // reach the file.
        Map<String, String> info = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : userFile().getAll().entrySet())
            info.put(entry.getKey(), String.valueOf(entry.getValue()));
        return info;
    }

    /** 账号（手机号或昵称）密码登录 */
    public static void loginByAccount(Activity activity, String account, String password) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("account", account);
        params.put("password", password);
        ReqInternet.in().doPost(StringManager.API_LOGIN, params, loginCallback(activity));
    }

    /** 登录请求（账号、验证码、注册）的回答：成功保存用户并关闭登录页，失败提示服务器的信息；都结束进度 */
    public static InternetCallback loginCallback(Activity activity) {
        return new InternetCallback(activity) {
            @Override
            public void loaded(boolean ok, String url, String msg) {
                if (ok)
                    loginSuccess(activity, msg);
                else
                    Tools.showToast(activity, msg);
                // The progress bar is hidden after both success and failure. Activities that are
                // not a BaseAppCompatActivity have no loadManager to stop.
                if (activity instanceof BaseAppCompatActivity)
                    ((BaseAppCompatActivity) activity).loadManager.loadOver();
            }
        };
    }

    /** 保存服务器回答的用户信息，通知商城登录成功，关闭登录页并返回 RESULT_OK */
    public static void loginSuccess(Activity activity, String userJson) {
        // clear() drops the previous user's keys first, so fields missing from the new reply do
        // not linger.
        SharedPreferences.Editor editor = userFile().edit().clear();
        for (Map.Entry<String, String> entry : StringManager.getFirstMap(userJson).entrySet())
            editor.putString(entry.getKey(), entry.getValue());
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so isLogin() reflects the new user right after this call.
        editor.apply();
        // 商城页面收到登录事件后把用户的登录信息同步给H5
        YouzanUrlConfig.requestLoginInfo(info -> ObserverManager.notify("YOUZAN_LOGIN_SUCCESS", info));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private static SharedPreferences userFile() {
        return XHApplication.in().getSharedPreferences(FILE_USER, Context.MODE_PRIVATE);
    }
}
