/*
 * Reads the UMENG_CHANNEL meta-data value from the app's own manifest entry.
 */
package acore.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号：取自 manifest 中的 meta-data UMENG_CHANNEL
 */
public class ChannelUtil {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Meta-data can be stored as a number, so String.valueOf turns any stored type into
            // text. An absent value, or an app info lookup that fails, gives "".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null)
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
