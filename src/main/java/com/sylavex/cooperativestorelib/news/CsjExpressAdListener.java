/*
 * Receives the result of the Csj express ad request that NewsPageListFragment.tryCsjAd starts. A
 * failed or empty batch hands the shortened provider list back to loadAdsInOrder, so the next
 * provider is tried. A loaded batch gets one interaction listener per ad and each ad is then
 * rendered.
 */
package com.sylavex.cooperativestorelib.news;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sylavex.cooperativestorelib.main.AdConfig;

import java.util.List;

/**
 * 穿山甲广告回调
 */

public class CsjExpressAdListener implements TTAdNative.NativeExpressAdListener {

    /**
     * The fragment's arguments are kept as they were passed, so a fallback resumes with the same
     * tasks, ad count, config and already-shortened provider list.
     */
    public final NewsPageListFragment fragment;
    public final List taskList;
    public final int taskAdCount;
    public final AdConfig adConfig;
    public final List adInfos;
    /** Ads of the batch that have answered their render, and those that rendered. */
    public int answered, rendered;

    public CsjExpressAdListener(NewsPageListFragment fragment, List taskList, int
            taskAdCount, AdConfig adConfig, List adInfos) {
        this.fragment = fragment;
        this.taskList = taskList;
        this.taskAdCount = taskAdCount;
        this.adConfig = adConfig;
        this.adInfos = adInfos;
    }

    @Override
    public void onError(int code, String message) {
        fragment.loadAdsInOrder(taskList,taskAdCount, adConfig, adInfos);
        Log.d("RewardAd", "pxError code = " + code + "   message = " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && ads.size() > 0) {
            fragment.pageIndex = 0;

            for (TTNativeExpressAd ad : ads) {
                // Each listener receives this object, which holds the answered and rendered
                // counters, together with the whole batch.
                ad.setExpressInteractionListener(new CsjAdInteractionListener(this,ads,ad));
                ad.render();
            }

        } else {
            fragment.loadAdsInOrder(taskList,taskAdCount, adConfig, adInfos);
        }
    }


}
