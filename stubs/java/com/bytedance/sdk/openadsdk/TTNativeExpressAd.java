// Stand-in for a Pangle (CSJ) express ad: its view is a solid-colour placeholder with the word 广告;
// render answers on the main looper, after the call returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final TextView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFE0B2);
        view.setMinHeight(120);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * In this stub, render always reports success and passes the placeholder's current size, which
     * is 0 before layout; onAdShow, onAdClicked and onRenderFail never fire here, unlike Pangle's
     * real express ad.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
                }
            }
        });
    }
}
