/*
 * Adds nothing to GdtAdView, so binding and lifecycle behave the same.
 */
package com.sylavex.adview;

import android.content.Context;

/**
 * 详情页底部的广点通广告
 */
public class GdtAdView2 extends GdtAdView {

    public GdtAdView2(Context context) {
        super(context);
    }
}
