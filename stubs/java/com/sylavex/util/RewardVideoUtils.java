package com.sylavex.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sylavex.cooperativestorelib.main.CallbackEntity;
import com.sylavex.cooperativestorelib.main.interfaces.IRewardVideoListener;
import com.sylavex.cooperativestorelib.main.interfaces.RewardVideoError;
import com.sylavex.dialog.DoneDialog;

/**
 * Stand-in for the SDK's reward video ad: no video can play here, so every request answers with
 * an error on the main looper.
 */
public class RewardVideoUtils {

  public static void showRewardVideo(Activity activity, CallbackEntity entity,
                                     final IRewardVideoListener listener, DoneDialog doneDialog) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onError(new RewardVideoError(-1, "no video ad available"));
      }
    });
  }
}
