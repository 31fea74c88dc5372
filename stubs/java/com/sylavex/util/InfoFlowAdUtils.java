package com.sylavex.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.cooperativestorelib.main.AdConfig;
import com.sylavex.cooperativestorelib.main.interfaces.MediationAdListener;

/**
 * Stand-in for the SDK's info-flow ad request (ad networks are not rebuilt): answers on the main
 * looper, after the call returns, with one plain placeholder ad view showing 广告.
 */
public class InfoFlowAdUtils {

  public static void loadInfoFlowAd(final Context context, AdConfig adConfig, final MediationAdListener listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.DKGRAY);
        ad.setBackgroundColor(0xFFFFE0B2);
        ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (100 * context.getResources().getDisplayMetrics().density)));
        listener.onLoad(ad);
      }
    });
  }
}
