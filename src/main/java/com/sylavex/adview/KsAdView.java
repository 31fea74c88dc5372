/*
 * Shows a KsNativeAd's description as text through showAd; the lifecycle methods stay the empty
 * inherited ones.
 */
package com.sylavex.adview;

import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;

public class KsAdView extends AdViewHolder {

    public KsAdView(Context context) {
        super(context);
    }

    public void bindKsAd(KsNativeAd ad) {
        showAd(ad.getAdDescription());
    }
}
