/*
 * There is one listener per ad in a rendered batch. Every render callback, success or failure,
 * adds to the shared answered counter on parent, and the last answer decides what the fragment
 * does next. The counters live on the CsjExpressAdListener, so all listeners of one batch see the
 * same totals.
 */
package com.sylavex.cooperativestorelib.news;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sylavex.adview.CsjExpressAdView;

import java.util.List;

/**
 * 穿山甲模板广告的渲染回调：渲染好的广告放进 fragment 的 adViews，一批都回来后显示任务，
 * 一条也没渲染出来就换下一个平台
 */
public class CsjAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Holds the batch's shared counters, plus the fragment, task list and ad settings that are
     * handed on when the batch finishes.
     */
    public final CsjExpressAdListener parent;
    /**
     * The whole batch; its size is how many answers must arrive before answered() acts.
     */
    public final List<TTNativeExpressAd> ads;
    public final TTNativeExpressAd ad;

    public CsjAdInteractionListener(CsjExpressAdListener parent, List<TTNativeExpressAd> ads, TTNativeExpressAd ad) {
        this.parent = parent;
        this.ads = ads;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d("RewardAd", "csj onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("RewardAd", "csj onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.d("RewardAd", "csj onRenderFail code = " + code + "   message = " + msg);
        answered();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        NewsPageListFragment fragment = parent.fragment;
        // A view is kept only while the activity is alive. A success after the activity has
        // finished still counts as an answer but not as rendered, so it can push the batch to the
        // fallback.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.adViews.add(new CsjExpressAdView(fragment.getActivity(), view));
            parent.rendered++;
        }
        answered();
    }

    /**
     * Example with three ads: the first two answers return early. On the third answer, a rendered
     * count of 1 or more shows the tasks, and 0 loads from the next source in order.
     */
    public final void answered() {
        parent.answered++;
        if (parent.answered < ads.size()) {
            return;
        }
        if (parent.rendered > 0) {
            parent.fragment.renderTasks(parent.taskList);
        } else {
            parent.fragment.loadAdsInOrder(parent.taskList, parent.taskAdCount, parent.adConfig, parent.adInfos);
        }
    }
}
