/*
 * Tells whether the app is a debuggable build by testing FLAG_DEBUGGABLE on the context from
 * ContextHolder.
 */
package acore.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import xh.basic.common.ContextHolder;

public class EnvUtils {

    //应用是否是可调试的构建
    public static boolean isDebug() {
        // If no context is held yet, the build counts as not debuggable.
        Context context = ContextHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
