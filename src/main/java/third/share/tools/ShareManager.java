/*
 * Each share creates a new WeChat API handle and registers the app id. It wraps the url in a web
 * page object with the title and description, and returns sendReq's boolean.
 */
package third.share.tools;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 把网页分享到微信：map 的 platform 为 "WechatMoments" 时分享到朋友圈，否则分享给好友；
 * 用到 title、content、url
 */
public class ShareManager {
    /**
     * ShareTools reads this as its web share type.
     */
    public static final String DEFAULT_SHARE_TYPE = "web";
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private final Activity activity;

    private ShareManager(Activity activity) {
        this.activity = activity;
    }

    public static ShareManager with(Activity activity) {
        return new ShareManager(activity);
    }

    public boolean share(Map<String, String> shareMap) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareMap.get("url");
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = shareMap.get("title");
        msg.description = shareMap.get("content");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request a distinct transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any platform other than exactly "WechatMoments", including a missing one, is sent to a
        // chat session.
        req.scene = "WechatMoments".equals(shareMap.get("platform")) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
