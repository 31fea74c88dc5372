// Stand-in for the Pangle (CSJ) ad SDK entry (the ad service is not rebuilt here).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
