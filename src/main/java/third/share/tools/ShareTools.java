/*
 * Each getBarShare call wraps the activity in a new ShareTools. showSharePlatform hands the map
 * straight to ShareManager and returns its result.
 */
package third.share.tools;

import android.app.Activity;

import java.util.Map;

/**
 * 分享入口，由ShareManager完成分享
 */
public class ShareTools {
    public static final String IMG_TYPE_WEB = ShareManager.DEFAULT_SHARE_TYPE;
    public static String mParent = "";

    private final Activity activity;

    private ShareTools(Activity activity) {
        this.activity = activity;
    }

    public static ShareTools getBarShare(Activity activity) {
        return new ShareTools(activity);
    }

    public boolean showSharePlatform(Map<String, String> shareMap) {
        return ShareManager.with(activity).share(shareMap);
    }
}
