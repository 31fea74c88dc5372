/*
 * Requests ads for a channel. A lazily built singleton reads the coolAd config and the WebView
 * user agent once. loadAdData then builds a JSON body from request ids, device details and network
 * details, posts it, and on the main thread hands either the first ad's material list or a failure
 * to an OnDataCallback. getNetWork turns the current network state into the numeric connection
 * type sent in that body, and DeviceUtils supplies the operator code. A null callback is accepted
 * and its results are dropped.
 */
package third.ad.coolads;

import acore.logic.ConfigHelper;
import acore.netmonitor.NetworkState;
import acore.netmonitor.NetworkUtils;
import acore.override.XHApplication;
import acore.tools.HttpObserve;
import acore.tools.OAIDHelper;
import acore.tools.StringManager;
import acore.tools.ToolsDevice;

import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import third.ad.coolads.model.CoolResponse;
import third.location.LocationHelper;

public class CoolAdTools {

    public static final String SY_JIAZUO = "sy_jiazuo";
    /**
     * The coolad.api system property can override the endpoint; otherwise the built-in address is
     * used.
     */
    private static final String API = System.getProperty("coolad.api", "http://api.egcmedia.com/api/ads");
    private String UA;

    /**
     * Field initializers run before this body, so coolAdConfig already exists here even though it
     * is declared below. The user agent is read only here and is then sent in every request body.
     */
    private CoolAdTools() {
        coolAdConfig.putAll(StringManager.getFirstMap(ConfigHelper.getInstance().getConfigValueByKey("coolAd")));
        WebView webView = new WebView(XHApplication.in());
        UA = webView.getSettings().getUserAgentString();
    }

    private Map<String, String> coolAdConfig = new HashMap<>();

    /**
     * Returns null while no coolAd config was loaded. Otherwise the raw value stored under key is
     * parsed into a map again on every call.
     */
    public Map<String, String> getCoolAdConfig(String key) {
        if (coolAdConfig.isEmpty()) {
            return null;
        }
        return StringManager.getFirstMap(coolAdConfig.get(key));
    }

    private static volatile CoolAdTools instance;

    /**
     * The instance is created on the first call and reused afterwards, so the config and user
     * agent are read only once per process.
     */
    public static CoolAdTools getInstance() {
        if (instance == null) {
            instance = new CoolAdTools();
        }
        return instance;
    }

    public void loadAdData(String channelId, OnDataCallback onDataCallback) {
        JSONObject paramsJson = getParamsJson(channelId);

        // A null body means building it threw a JSONException, which is reported as a plain
        // failure.
        if (paramsJson == null) {
            if (onDataCallback != null) {
                onDataCallback.onFail();
            }
            return;
        }


        HttpObserve.postJson(API, paramsJson.toString()).as(CoolResponse.class).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            Log.d(Constant.TAG, "loadNativeAd: " + data);

            // Only an errorCode of "0" counts as success, and then only the first ad's meta group
            // is passed on.
            if ("0".equals(data.getErrorCode())) {
                if (onDataCallback != null) {
                    onDataCallback.onResponse(data.getAds().get(0).getMetaGroup());
                }
            } else {
                if (onDataCallback != null) {
                    onDataCallback.onFail();
                }

            }
        }, throwable -> {
            Log.d(Constant.TAG, "loadNativeAd: " + throwable.getMessage());
            if (onDataCallback != null) {
                onDataCallback.onFail();
            }
        });
    }

    /**
     * Both requestId and channelId carry the channel id. Any JSONException makes this return null
     * instead of a partial body.
     */
    private JSONObject getParamsJson(String channelId) {


        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId", channelId);
            jsonObject.put("channelId", channelId);

            JSONObject deviceJson = new JSONObject();
            deviceJson.put("imei", DeviceConfig.getImei(XHApplication.in()));
            deviceJson.put("mac", DeviceConfig.getMac(XHApplication.in()));
            deviceJson.put("androidId", DeviceConfig.getAndroidId(XHApplication.in()));
            deviceJson.put("model", Build.MODEL);
            deviceJson.put("vendor", Build.BRAND);
            deviceJson.put("screenWidth", ToolsDevice.getWindowPx().widthPixels);
            deviceJson.put("screenHeight", ToolsDevice.getWindowPx().heightPixels);
            deviceJson.put("osType", 1);
            deviceJson.put("osVersion", Build.VERSION.RELEASE);
            deviceJson.put("deviceType", 1);
            deviceJson.put("ua", UA);
            deviceJson.put("ppi", XHApplication.in().getResources().getDisplayMetrics().densityDpi);
            deviceJson.put("screenOrientation", 1);
            deviceJson.put("brand", Build.BRAND);
            deviceJson.put("imsi", DeviceConfig.getImsi(XHApplication.in()));
            deviceJson.put("oaid", OAIDHelper.oaid);
            deviceJson.put("bootMark", "");
            deviceJson.put("updateMark", "");
            jsonObject.put("device", deviceJson);


            JSONObject networkJson = new JSONObject();
            networkJson.put("ip", ToolsDevice.getIpAddress());
            networkJson.put("connectionType", getNetWork());
      networkJson.put("operatorType", DeviceUtils.getNetworkOperatorName());
            networkJson.put("lat", LocationHelper.getLatitude());
            networkJson.put("lon", LocationHelper.getLongitude());
            jsonObject.put("network", networkJson);

            Log.d(Constant.TAG, "getParamsJson: " + jsonObject.toString());

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the network state to a code. For example, WIFI gives 100 and UNKNOWN gives 1, while
     * NETWORK_NO or any unmatched state stays 0.
     */
    public static int getNetWork() {
        int value = 0;

        NetworkState netState = NetworkUtils.getNetworkType();
        if (netState == NetworkState.NETWORK_NO) {
            value = 0;
        } else if (netState == NetworkState.NETWORK_2G) {
            value = 2;
        } else if (netState == NetworkState.NETWORK_3G) {
            value = 3;
        } else if (netState == NetworkState.NETWORK_4G) {
            value = 4;
        } else if (netState == NetworkState.NETWORK_5G) {
            value = 5;
        } else if (netState == NetworkState.NETWORK_WIFI) {
            value = 100;
        } else if (netState == NetworkState.NETWORK_UNKNOWN) {
            value = 1;
        }
        return value;
    }


}
