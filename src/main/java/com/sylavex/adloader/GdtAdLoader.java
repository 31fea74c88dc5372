/*
 * Asks for exactly one unified native ad by passing a count of 1 to com.sylavex.ad.GdtAdLoader.
 */
package com.sylavex.adloader;

import android.content.Context;

import com.qq.e.ads.nativ.NativeADUnifiedListener;

/**
 * 详情页底部的一条广点通广告
 */
public class GdtAdLoader {

    public void loadNativeAd(Context context, String posId, NativeADUnifiedListener listener) {
        new com.sylavex.ad.GdtAdLoader().loadNativeAd(context, posId, listener, 1);
    }
}
