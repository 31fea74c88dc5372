/*
 * Shows only the title of a TTNativeAd, as plain text through showAd.
 */
package com.sylavex.adview;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * 穿山甲原生广告（NewsListActivity）
 */
public class CsjAdView extends AdViewHolder {

    public CsjAdView(Context context) {
        super(context);
    }

    public void bindAd(TTNativeAd ad) {
        showAd(ad.getTitle());
    }
}
