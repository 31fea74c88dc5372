// Stand-in for a Kuaishou native ad: a placeholder with the word 广告.
package com.kwad.sdk.api;

public class KsNativeAd {

    public String getAdDescription() {
        return "广告";
    }
}
