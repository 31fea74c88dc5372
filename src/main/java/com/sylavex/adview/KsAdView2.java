/*
 * Shows a KsNativeAd's description through showAd, like KsAdView, but its bind method is named
 * bindAd instead.
 */
package com.sylavex.adview;

import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;

/**
 * 详情页底部的快手广告
 */
public class KsAdView2 extends AdViewHolder {

    public KsAdView2(Context context) {
        super(context);
    }

    public void bindAd(KsNativeAd ad) {
        showAd(ad.getAdDescription());
    }
}
