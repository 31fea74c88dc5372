/*
 * Lazily created singleton that sends one form POST per ad event to
 * StringManager.API_AD_STATISTICS through ReqInternet. It passes no callback, so the outcome is
 * never seen.
 */
package third.ad.tools;

import java.util.LinkedHashMap;

import acore.tools.StringManager;
import obtarel.basic.ReqInternet;

/**
 * 广告统计：把广告的展示、点击、下载等事件上报给服务端
 */
public class AdConfigTools {

    /**
     * volatile lets the double-checked creation in getInstance() publish a fully built instance to
     * other threads.
     */
    private static volatile AdConfigTools instance;

    public static AdConfigTools getInstance() {
        if (instance == null) {
            synchronized (AdConfigTools.class) {
                if (instance == null) {
                    instance = new AdConfigTools();
                }
            }
        }
        return instance;
    }

    /** event：show、click、download 等 */
    public void postStatistics(String event, String adPlayId, String adType, String key, String data) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("event", event);
        params.put("adPlayId", adPlayId);
        params.put("adType", adType);
        params.put("key", key);
        // ReqInternet.doPost sends null values as empty strings.
        params.put("data", data);
        ReqInternet.in().doPost(StringManager.API_AD_STATISTICS, params, null);
    }
}
