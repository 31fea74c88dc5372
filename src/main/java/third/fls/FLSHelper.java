/*
 * Gates a third-party welfare plugin SDK behind a JSON config taken from memory, then a stored
 * file, then a built-in default. getFLSConfig parses that JSON once into a shared map, and every
 * check reads it. The check isOpenFLS must pass before initFLS registers the image loader and
 * share manager with FLSManager. openWeb refuses to launch the SDK until that init has set the
 * inited flag. crash rewrites the stored file to switch the plugin off, but the cached map is not
 * reloaded, so the change applies only after the cached map is rebuilt. handleUI reshapes the
 * SDK's own web screen to place a notice banner above its WebView.
 */
package third.fls;

import acore.override.XHApplication;
import acore.tools.ChannelManager;
import acore.tools.FileManager;
import acore.tools.StringManager;
import acore.tools.Tools;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavex.cooperativestorelib.main.FLSManager;
import com.sylavex.cooperativestorelib.main.WebviewActivity;
import com.xiangha.R;
import com.xiangha.permissions.PermissionsManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class FLSHelper {

    /**
     * Cached raw JSON; once non-empty it is never re-read from the file during this process.
     */
    public static String configValue;
    /**
     * Fallback used only when no stored config exists. Its isOpen is "2", so the plugin counts as
     * open, and its isShowTip is "1", so handleUI adds no banner.
     */
    private static final String defaultValue = "{\"isOpen\":\"2\",\"text\":\"领福利\",\"isShow\":\"2\",\"isShowBuoy\":\"2\",\"isShowTip\":\"1\",\"tip\":{\"text\":\"通知：请及时提现，该插件即将关闭！！！\",\"multipleText\":\"原示例九周年现金活动入口，移动到：APP“设置”页面。该活动将在2021年3月1号全部下线，金币和现金将自动失效清零，请尽快提现！！！\"},\"xiaomi\":\"1\"}";

    public static final String APP_KEY_RELEASE = "YOUR_APP_KEY";
    public static final String APP_SECRET_RELEASE = "YOUR_APP_SECRET";

    /**
     * Filled only while empty, so later changes to the stored file are not seen until the map is
     * rebuilt.
     */
    private static Map<String, String> configMap = new HashMap<>();

    /**
     * Set true only after initWith returns, so openWeb stays a no-op if initFLS never ran or
     * bailed out early.
     */
    public static final AtomicBoolean inited = new AtomicBoolean(false);

    public static void initFLS(Application app) {
        if (app == null || inited.get()) return;
        if (!isOpenFLS()) return;
        String appKey = APP_KEY_RELEASE;
        String appSecret = APP_SECRET_RELEASE;
        FLSManager.getInstance().initWith(app, new ClientImageLoader(),
                new ShareClientManager(), appKey, appSecret);
        inited.set(true);
    }

    public static void openWeb(Activity activity) {
        if (activity == null || !inited.get() || !isOpenFLS()) return;
        String deviceIdentify = getDeviceIdentify();
        // The config's "text" value is passed to the SDK in the app-name argument position.
        String appName = getFLSConfig().get("text");
        FLSManager.getInstance().launchFLS(activity, "", "", "", "", deviceIdentify, appName, "");
    }

    /**
     * Returns a stored identifier when the file has one. Otherwise it hashes the model, product,
     * device and board, joined by underscores, then the IMEI, Android ID and serial appended with
     * no separator. A null IMEI is appended as the text "null" by StringBuffer.
     */
    private static String getDeviceIdentify() {
        String identify = FileManager.readFile("deviceIdentify");
        if (!TextUtils.isEmpty(identify)) {
            return identify;
        }
        String imei = getIMEI();
        String androidId = getAndroidId();
        String deviceInfo = new StringBuffer()
                .append(Build.MODEL).append("_")
                .append(Build.PRODUCT).append("_")
                .append(Build.DEVICE).append("_")
                .append(Build.BOARD).append("_")
                .append(imei).append(androidId)
                .append(Build.SERIAL).toString();
        return StringManager.stringToMD5(deviceInfo);
    }

    /**
     * Returns null when READ_PHONE_STATE is not granted or when getDeviceId throws.
     */
    private static String getIMEI() {
        String imei = null;
        if (PermissionsManager.checkSelfPermission(XHApplication.in(), Manifest.permission.READ_PHONE_STATE)) {
            try {
                imei = ((TelephonyManager) XHApplication.in()
                        .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imei;
    }

    private static String getAndroidId() {
        return Settings.Secure.getString(XHApplication.in()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Priority is the in-memory string, then the stored file, then defaultValue; the result is
     * never empty.
     */
    private static String getConfigValue() {
        if (!TextUtils.isEmpty(configValue)) {
            return configValue;
        }
        configValue = loadConfig();
        if (!TextUtils.isEmpty(configValue)) {
            return configValue;
        }
        configValue = defaultValue;
        return configValue;
    }

    /**
     * Only the exact string "2" opens the plugin; a missing key or any other value keeps it
     * closed.
     */
    public static boolean isOpenFLS() {
        String isOpen = getFLSConfig().get("isOpen");
        return TextUtils.equals("2", isOpen);
    }

    public static boolean isFlsUrl(String url) {
        // Matches the marker anywhere in the URL, including in query parameters.
        return !TextUtils.isEmpty(url) && url.contains("openFls.app");
    }

    /**
     * Looks up the current channel name as a key. For example, the default config maps "xiaomi" to
     * "1", so on that channel this returns false, while channels absent from the config return
     * true.
     */
    public static boolean isShow() {
        Map<String, String> map = getFLSConfig();
        String key = ChannelManager.getInstance().getChannel(XHApplication.in());
        String isShow = map.get(key);
        return !TextUtils.equals("1", isShow);
    }

    public static Map<String, String> getFLSConfig() {
        if (configMap.isEmpty()) {
            configValue = getConfigValue();
            configMap = StringManager.getFirstMap(configValue);
        }
        // Runs on every call, so "inited" is always "2" in the shared map whatever the config
        // says.
        configMap.put("inited", "2");
        return configMap;
    }

    public static void handleUI(Activity activity) {
        // Only the SDK's own web activity is changed; any other activity returns at once.
        if (!(activity instanceof WebviewActivity)) return;
        String isShowTip = getFLSConfig().get("isShowTip");
        if (!TextUtils.equals("2", isShowTip)) return;
        WebView webView = ((WebviewActivity) activity).webView;
        if (webView == null) return;
        ViewGroup parent = (ViewGroup) webView.getParent();
        // The restructure below assumes the WebView sits directly inside a RelativeLayout.
        if (!(parent instanceof RelativeLayout)) return;
        RelativeLayout relativeLayout = (RelativeLayout) parent;
        if (relativeLayout == null) return;
        TextView tvTip = new TextView(activity);
        tvTip.setBackgroundColor(Color.parseColor("#3393FF"));
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        int padding = Tools.getDimen(R.dimen.dp_10);
        tvTip.setPadding(padding, padding / 2, padding, padding / 2);
        tvTip.setEllipsize(TextUtils.TruncateAt.END);
        tvTip.setGravity(Gravity.CENTER_VERTICAL);
        String tip = getFLSConfig().get("tip");
        // "tip" holds nested JSON and is parsed again. Only its "multipleText" is used, and the
        // fixed notice stands in when that is empty.
        Map<String, String> tipMap = StringManager.getFirstMap(tip);
        String text = "通知：请及时提现，该插件即将关闭！！！";
        if (!TextUtils.isEmpty(tipMap.get("multipleText"))) {
            text = tipMap.get("multipleText");
        }
        tvTip.setText(text);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A view that still has a parent cannot be added elsewhere; Android throws
        // IllegalStateException, so the WebView must be detached first.
        relativeLayout.removeView(webView);
        layout.addView(tvTip, tipParams);
        layout.addView(webView);
        // Index 0 makes the new column the first child, drawn beneath any other siblings such as
        // overlays.
        relativeLayout.addView(layout, 0);
    }

    public static void saveConfig(String configValue) {
        // Writes to the same path loadConfig reads, overwriting the whole file with the given
        // string.
        FileManager.saveFileToCompletePath(FileManager.getDataDir() + "flsConfig", configValue);
    }

    public static String loadConfig() {
        return FileManager.readFile(FileManager.getDataDir() + "flsConfig");
    }

    // Turns the plugin off in the stored config when the crash comes from the SDK's packages
    public static void crash(Throwable e) {
        // Frames are scanned from the top of the trace; the first frame in either package triggers
        // a single write and ends the scan.
        for (StackTraceElement element : e.getStackTrace()) {
            if (element == null) continue;
            String className = element.getClassName();
            if (TextUtils.isEmpty(className)) continue;
            if (className.startsWith("com.fulishe") || className.startsWith("com.sylavex")) {
                String oldStr = loadConfig();
                // Starts from the stored config, so every other key survives and only isOpen
                // changes.
                Map<String, String> map = StringManager.getFirstMap(oldStr);
                map.put("isOpen", "1");
                saveConfig(new JSONObject(map).toString());
                return;
            }
        }
    }


}
