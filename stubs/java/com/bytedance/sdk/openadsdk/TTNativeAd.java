// Stand-in for a Pangle (CSJ) native ad: a placeholder with the word 广告.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {

    public String getTitle() {
        return "广告";
    }
}
