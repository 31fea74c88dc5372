/*
 * Retention dialog built from an FLSStayConfig. The title and content fill the text views, the two
 * buttons call the listeners passed in, and show() fills the ad slot. The slot loads only while it
 * is empty, so resume() does nothing once an ad is placed. A failed load leaves the slot empty, so
 * a later resume() tries again.
 */
package com.sylavex.stay;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.entity.FLSStayConfig;
import com.sylavex.cooperativestorelib.main.interfaces.LoadMaterialError;
import com.sylavex.cooperativestorelib.main.interfaces.MediationAdListener;
import com.sylavex.util.InfoFlowAdUtils;

/**
 * 挽留弹窗：离开或继续做任务，带一个信息流广告位
 */
public class StayDialog extends Dialog {
  private final Activity activity;
  private final FLSStayConfig config;
  private final FrameLayout adLayout;

  public StayDialog(Activity activity, FLSStayConfig config, View.OnClickListener leaveListener,
                    View.OnClickListener continueListener) {
    super(activity);
    this.activity = activity;
    this.config = config;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.fls_dialog_stay);
    ((TextView) findViewById(R.id.tv_stay_title)).setText(config.title);
    ((TextView) findViewById(R.id.tv_stay_content)).setText(config.content);
    adLayout = (FrameLayout) findViewById(R.id.fl_stay_ad);
    findViewById(R.id.tv_stay_leave).setOnClickListener(leaveListener);
    findViewById(R.id.tv_stay_continue).setOnClickListener(continueListener);
  }

  @Override
  public void show() {
    super.show();
    resume();
  }

  /** 广告位为空时重新加载 */
  public void resume() {
    if (adLayout.getChildCount() > 0) return;
    InfoFlowAdUtils.loadInfoFlowAd(activity, config.adConfig, new MediationAdListener() {
      @Override
      public void onError(LoadMaterialError loadMaterialError) {
      }

      @Override
      public boolean onLoad(Object o) {
        // The slot is cleared first, so when two loads answer in turn only the latest ad remains.
        adLayout.removeAllViews();
        adLayout.addView((View) o);
        // Returns true for every ad that is placed.
        return true;
      }
    });
  }
}
