/*
 * Status bar height measured with the application context, for callers that have no activity at
 * hand.
 */
package acore.tools;

import acore.override.XHApplication;

public class DeviceUtils {

    public static int getStatusBarHeight() {
        return Tools.getStatusBarHeight(XHApplication.in());
    }
}
