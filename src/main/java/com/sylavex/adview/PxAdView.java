/*
 * Shows a PxNativeInfo's title through showAd and keeps no reference to the ad, so lifecycle calls
 * do nothing.
 */
package com.sylavex.adview;

import android.content.Context;

import com.fulishe.ad.client.PxNativeInfo;

public class PxAdView extends AdViewHolder {

    public PxAdView(Context context) {
        super(context);
    }

    public void bindPxAd(PxNativeInfo ad) {
        showAd(ad.getTitle());
    }
}
