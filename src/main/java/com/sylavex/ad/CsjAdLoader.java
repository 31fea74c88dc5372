/*
 * Starts an ad request through TTAdSdk as soon as it is built and keeps no state afterwards, so
 * the result reaches the caller only through the listener it was given. One constructor asks for
 * template ads of a given width and hands the SDK's own listener straight through. The other asks
 * for native ads with an image size and adapts the SDK's NativeAdListener to CsjLoadListener.
 */
package com.sylavex.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

/**
 * 穿山甲信息流广告，创建即开始加载
 */
public class CsjAdLoader {

    /**
     * Gets the result of the native-ad constructor, passed on unchanged from the SDK's
     * onNativeAdLoad and onError.
     */
    public abstract static class CsjLoadListener {
        public abstract void loadSuccess(List<TTNativeAd> ads);

        public abstract void loadFailed(int code, String message);
    }

    /**
     * 模板广告，宽 widthDp，结果交给 listener
     */
    public CsjAdLoader(Activity activity, String codeId, float widthDp, TTAdNative.NativeExpressAdListener listener, int count) {
        // count sets how many ads one request asks for, and widthDp is the only size given for
        // template ads.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(count)
                .setExpressViewAcceptedSize(widthDp, 0)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, listener);
    }

    /**
     * 原生广告，imageSize 为 AdUtils.buildParams 给出的图片宽高
     */
    public CsjAdLoader(Activity activity, String codeId, int[] imageSize, final CsjLoadListener listener, int count) {
        // imageSize must hold the width at index 0 and the height at index 1; a shorter array
        // throws ArrayIndexOutOfBoundsException before any request is made.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(count)
                .setImageAcceptedSize(imageSize[0], imageSize[1])
                .build();
        // A new TTAdNative is made from the activity for each loader, with nothing cached between
        // requests.
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.loadFailed(code, message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                listener.loadSuccess(ads);
            }
        });
    }
}
