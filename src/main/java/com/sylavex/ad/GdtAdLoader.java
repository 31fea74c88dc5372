/*
 * Asks for count unified native ads for posId through a new NativeUnifiedAD, with results going to
 * the given listener.
 */
package com.sylavex.ad;

import android.content.Context;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;

/**
 * 广点通自渲染广告
 */
public class GdtAdLoader {

    public void loadNativeAd(Context context, String posId, NativeADUnifiedListener listener, int count) {
        new NativeUnifiedAD(context, posId, listener).loadData(count);
    }
}
