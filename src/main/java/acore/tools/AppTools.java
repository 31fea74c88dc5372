/*
 * Checks whether a package is installed by asking the PackageManager for its info; an empty name
 * counts as not installed.
 */
package acore.tools;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import acore.override.XHApplication;

/**
 * 应用相关工具
 */
public class AppTools {

    /** 手机上是否装有该应用：装有返回1，没有返回0 */
    public static int isAppInPhone(String packageName) {
        if (TextUtils.isEmpty(packageName)) return 0;
        // NameNotFoundException means the package is unknown to this app. On Android 11 and later,
        // package visibility rules can also hide installed packages.
        try {
            XHApplication.in().getPackageManager().getPackageInfo(packageName, 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
