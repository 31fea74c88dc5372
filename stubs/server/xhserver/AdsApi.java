package xhserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the feed-ad server (CoolAdTools.API, system property coolad.api): /api/ads
 * answers errorCode "0" with one placeholder ad whose tracking addresses point back here
 * (/api/ads/track?event=..., hits counted); a request without channelId is refused (errorCode
 * "1001"). Also the app's ad statistics endpoint, which records each event.
 */
public class AdsApi {
    public static final String PROPERTY = "coolad.api";
    /** the last ad request's JSON body */
    public static volatile String lastRequest;
    /** tracking event → hits */
    public static final Map<String, Integer> hits = new ConcurrentHashMap<>();
    /** the posted ad statistics */
    public static final List<Map<String, String>> statistics = new CopyOnWriteArrayList<>();

    static void register() {
        AppServer.route("/api/ads", (params, body) -> {
            lastRequest = body;
            if (new JSONObject(body).optString("channelId").isEmpty())
                return new JSONObject().put("errorCode", "1001").put("errorMsg", "channelId is empty").toString();
            String base = System.getProperty(PROPERTY);
            JSONObject meta = new JSONObject()
                    .put("adTitle", "香哈广告")
                    .put("descs", new JSONArray().put("广告描述"))
                    .put("imageUrl", new JSONArray().put(base + "/image.png"))
                    .put("iconUrls", new JSONArray().put(base + "/icon.png"))
                    .put("clickUrl", base + "/landing")
                    .put("deepLink", base + "/app.apk?id=1")
                    .put("brandName", "adapp")
                    .put("packageName", "com.example.adapp")
                    .put("interactionType", 3);
            for (String key : new String[]{"winNoticeUrls", "winCNoticeUrls", "arrDownloadTrackUrl", "arrDownloadedTrakUrl",
                    "arrIntallTrackUrl", "arrDeepsuccTrackUrl", "arrDeepfailTrackUrl"})
                meta.put(key, new JSONArray().put(base + "/track?event=" + key));
            JSONObject ad = new JSONObject().put("metaGroup", new JSONArray().put(meta));
            return new JSONObject().put("errorCode", "0").put("ads", new JSONArray().put(ad)).toString();
        });
        AppServer.route("/api/ads/track", (params, body) -> {
            hits.merge(String.valueOf(params.get("event")), 1, Integer::sum);
            return AppServer.ok(null);
        });
        AppServer.route("/api/ads/app.apk", (params, body) -> "placeholder apk");
        AppServer.route("/ad/statistics", (params, body) -> {
            statistics.add(params);
            return AppServer.ok(null);
        });
    }
}
