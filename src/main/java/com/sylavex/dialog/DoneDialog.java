/*
 * Reward dialog whose texts come from a CallbackEntity and whose ad slot is filled through
 * InfoFlowAdUtils. Close and button clicks are forwarded to listeners that the caller may set
 * after construction. Ad lifecycle: show() loads only when no ad is held, and pause() hides the ad
 * and marks it stale. needsReload() reports a stale or missing ad, reset() empties the slot, and
 * destroy() makes later ad callbacks leave the views alone.
 */
package com.sylavex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.CallbackEntity;
import com.sylavex.cooperativestorelib.main.interfaces.LoadMaterialError;
import com.sylavex.cooperativestorelib.main.interfaces.MediationAdListener;
import com.sylavex.util.InfoFlowAdUtils;

/**
 * 领奖弹窗：奖励文案、关闭、再看一次，以及一个信息流广告位
 */
public class DoneDialog extends Dialog {
  private final Activity activity;
  private CallbackEntity entity;
  private final TextView tvTitle;
  private final TextView tvContent;
  private final TextView tvButton;
  private final FrameLayout adLayout;
  private View.OnClickListener closeListener;
  private View.OnClickListener buttonListener;
  private MediationAdListener adListener;
  private View adView;
  /**
   * Set by pause(). It marks the shown ad as stale until a new ad loads or reset() runs.
   */
  private boolean left;
  /**
   * Once true, ad callbacks that arrive late are dropped instead of adding views to a dismissed
   * dialog.
   */
  private boolean destroyed;

  public DoneDialog(Activity activity, CallbackEntity entity) {
    super(activity);
    this.activity = activity;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.fls_dialog_done);
    // Back presses and outside touches do not cancel it.
    setCancelable(false);
    tvTitle = (TextView) findViewById(R.id.tv_done_title);
    tvContent = (TextView) findViewById(R.id.tv_done_content);
    tvButton = (TextView) findViewById(R.id.tv_done_button);
    adLayout = (FrameLayout) findViewById(R.id.fl_done_ad);
    // Clicks go through wrappers that read the listener fields at click time. Listeners set after
    // construction still take effect, and a null listener makes the click do nothing.
    findViewById(R.id.tv_done_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (closeListener != null) closeListener.onClick(v);
      }
    });
    tvButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (buttonListener != null) buttonListener.onClick(v);
      }
    });
    setEntity(entity);
  }

  public void setEntity(CallbackEntity entity) {
    this.entity = entity;
    tvTitle.setText(entity.title);
    tvContent.setText(entity.content);
    // A null or empty buttonText falls back to the watch-again string.
    tvButton.setText(TextUtils.isEmpty(entity.buttonText) ? activity.getString(R.string.fls_watch_again) : entity.buttonText);
    tvButton.setVisibility(entity.hasButton ? View.VISIBLE : View.GONE);
  }

  public void setCloseListener(View.OnClickListener closeListener) {
    this.closeListener = closeListener;
  }

  public void setButtonListener(View.OnClickListener buttonListener) {
    this.buttonListener = buttonListener;
  }

  public void setAdListener(MediationAdListener adListener) {
    this.adListener = adListener;
  }

  @Override
  public void show() {
    super.show();
    // A stale ad kept after pause() is not replaced here; it stays until reset() clears the slot.
    if (adView == null) {
      loadAd();
    }
  }

  /** 加载广告位，结果交给设置的广告监听 */
  public void loadAd() {
    InfoFlowAdUtils.loadInfoFlowAd(activity, entity.adConfig, new MediationAdListener() {
      @Override
      public void onError(LoadMaterialError loadMaterialError) {
        if (!destroyed && adListener != null) adListener.onError(loadMaterialError);
      }

      @Override
      public boolean onLoad(Object o) {
        // After destroy() the ad is discarded and false is returned without touching any view.
        if (destroyed) return false;
        adLayout.removeAllViews();
        adView = (View) o;
        adLayout.addView(adView);
        // A freshly placed ad clears the stale mark that pause() set.
        left = false;
        // With no listener the load counts as accepted; otherwise the listener's answer is
        // returned.
        return adListener == null || adListener.onLoad(o);
      }
    });
  }

  /** 清空广告位，等待重新加载 */
  public void reset() {
    adLayout.removeAllViews();
    adView = null;
    left = false;
  }

  /** 离开弹窗（如去看视频）时收起广告，回来后广告需要换新 */
  public void pause() {
    left = true;
    if (adView != null) adView.setVisibility(View.INVISIBLE);
  }

  public void resume() {
    if (adView != null) adView.setVisibility(View.VISIBLE);
  }

  public boolean needsReload() {
    return left || adView == null;
  }

  /**
   * Order matters: destroyed is set first so a load already in flight is ignored, then the slot is
   * emptied and the dialog dismissed.
   */
  public void destroy() {
    destroyed = true;
    reset();
    dismiss();
  }
}
