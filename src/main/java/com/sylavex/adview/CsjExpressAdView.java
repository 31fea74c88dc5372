/*
 * Puts an already rendered template ad view inside this frame, detaching it from any current
 * parent first, since addView throws IllegalStateException for a view that already has one.
 */
package com.sylavex.adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 渲染好的穿山甲模板广告
 */
public class CsjExpressAdView extends AdViewHolder {

    public CsjExpressAdView(Context context, View expressView) {
        super(context);
        if (expressView.getParent() != null) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        addView(expressView);
    }
}
