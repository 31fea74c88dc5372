/*
 * Bridges the SDK's share requests to the app's own sharing tools as web-link shares on WeChat.
 * The two entry points differ only in the platform name passed on: "WechatMoments" or "Wechat".
 * Before building the request, the helper checks that the WeChat package is installed and stops
 * with a toast if not.
 */
package third.fls;

import android.widget.Toast;

import acore.override.XHApplication;
import acore.override.helper.XHActivityManager;
import acore.tools.AppTools;
import acore.tools.XHToast;

import com.sylavex.cooperativestorelib.main.interfaces.IShareManager;

import java.util.HashMap;
import java.util.Map;

import third.share.tools.ShareTools;

public class ShareClientManager implements IShareManager {
    @Override
    public void shareUrlToWP(String title, String msg, String imgUrl, String url) {
        share(title, msg, imgUrl, url, "WechatMoments");
    }

    @Override
    public void shareUrlToWx(String title, String msg, String imgUrl, String url) {
        share(title, msg, imgUrl, url, "Wechat");
    }

    private void share(String title, String msg, String imgUrl, String url, String platform) {
        // A result of 0 means the package was not found, so the user is prompted to install the
        // client and nothing is shared.
        if (AppTools.isAppInPhone("com.tencent.mm") == 0) {
            XHToast.showToast(XHApplication.in(), "请安装微信客户端", Toast.LENGTH_SHORT);
            return;
        }
        // The share panel is hosted by whichever activity the app's activity manager reports as
        // current.
        ShareTools barShare = ShareTools.getBarShare(XHActivityManager.getInstance().getCurrentActivity());
        Map<String, String> shareMap = new HashMap<>();
        shareMap.put("type", ShareTools.IMG_TYPE_WEB);
        shareMap.put("title", title);
        shareMap.put("url", url);
        shareMap.put("content", msg);
        shareMap.put("img", imgUrl);
        shareMap.put("platform", platform);
        // Unused keys are filled with empty strings rather than left out of the map.
        shareMap.put("from", "");
        shareMap.put("parent", ShareTools.mParent);
        shareMap.put("extraParams", "");
        shareMap.put("contentType", "");
        shareMap.put("contentCode", "");
        barShare.showSharePlatform(shareMap);
    }


}
