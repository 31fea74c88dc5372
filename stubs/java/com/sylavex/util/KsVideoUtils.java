package com.sylavex.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sylavex.cooperativestorelib.main.AdConfig;
import com.sylavex.cooperativestorelib.main.interfaces.IRewardVideoListener;
import com.sylavex.cooperativestorelib.main.interfaces.RewardVideoError;

/**
 * Stand-in for the Kuaishou full-screen video ad: no video can play here, so every request
 * answers with an error on the main looper.
 */
public class KsVideoUtils {

  public static void showFullScreenVideo(Activity activity, AdConfig adConfig, String tip,
                                         final IRewardVideoListener listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onError(new RewardVideoError(-1, "no video ad available"));
      }
    });
  }
}
