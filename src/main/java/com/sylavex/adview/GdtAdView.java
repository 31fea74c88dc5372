/*
 * Keeps the bound NativeUnifiedADData so lifecycle calls reach the ad: onResume calls resume and
 * onDestroy calls destroy, and both are skipped until bindAd has run.
 */
package com.sylavex.adview;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtAdView extends AdViewHolder {

    public NativeUnifiedADData nativeAd;

    public GdtAdView(Context context) {
        super(context);
    }

    public void bindAd(NativeUnifiedADData ad) {
        nativeAd = ad;
        showAd(ad.getTitle());
    }

    @Override
    public void onResume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
