// Stand-in for a Fulishe native ad: a placeholder with the word 广告.
package com.fulishe.ad.client;

public class PxNativeInfo {

    public String getTitle() {
        return "广告";
    }
}
