/*
 * Is the base FrameLayout for the ad views here: subclasses bind an ad object from an SDK and call
 * showAd with its text. Owners pass lifecycle on through onResume and onDestroy, which do nothing
 * in this class.
 */
package com.sylavex.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 信息流广告的视图，列表的广告行和详情页底部显示它
 */
public class AdViewHolder extends FrameLayout {

    public AdViewHolder(Context context) {
        super(context);
    }

    /**
     * 显示广告文字
     */
    public void showAd(String title) {
        // Removing the old children first means each call replaces the shown ad instead of
        // stacking another text view.
        removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(0xFFFFE0B2);
        textView.setMinHeight(120);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Does nothing here; GdtAdView overrides both lifecycle methods to reach its ad object.
     */
    public void onResume() {
    }

    public void onDestroy() {
    }
}
