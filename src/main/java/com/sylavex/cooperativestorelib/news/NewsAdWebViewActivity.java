/*
 * Shows a news or advert web page and counts down a reward timer; when the timer finishes, it
 * reports the task as complete and rotates native ads from several networks in a banner. start()
 * passes the url, ids, title and back flag as Intent extras, and onCreate hands the ids to a
 * NewsProviderManager with this activity as its NewsListCallback. onNewsConfig stores the config,
 * then starts both the ad chain and the 100 ms progress timer. dispatchAds, loadKsAd and loadGdtAd
 * pass one shrinking platform list between them, falling through to the next platform on failure.
 * Each ad that loads schedules a reload after the configured delay.
 */
package com.sylavex.cooperativestorelib.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylavex.callback.NewsListCallback;
import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.Task.view.CircleProgressBar;
import com.sylavex.cooperativestorelib.main.AdConfig;
import com.sylavex.cooperativestorelib.main.NewsProviderManager;
import com.sylavex.cooperativestorelib.main.entity.NewsConfig;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;
import com.sylavex.cooperativestorelib.main.entity.TaskEntity;
import com.sylavex.cooperativestorelib.main.interfaces.LoadMaterialError;
import com.sylavex.cooperativestorelib.main.interfaces.MediationAdListener;
import com.sylavex.adview.GdtAdView2;
import com.sylavex.adview.KsAdView2;
import com.sylavex.adloader.GdtAdLoader;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewsAdWebViewActivity extends Activity implements NewsListCallback {

    /**
     * Replaced by startProgressTimer and set to null by stopTimers, so every use checks for null.
     */
    public Timer timer = new Timer();
    /**
     * Reward length in seconds; the progress bar total is this times ten, because each tick is 100
     * ms.
     */
    public int totalSeconds = 20;
    /**
     * Tick count, raised on the Timer thread and read on the main thread when the bar is redrawn.
     */
    public long progress;
    public CircleProgressBar progressBar;
    public TimerTask progressTask;
    public WebView webView;
    public WebView nativeWebView;
    public NewsProviderManager providerManager;
    public FrameLayout adContainer;
    public NewsConfig newsConfig;

    /**
     * Launches the page. A null or empty url makes the activity finish at once in
     * configureWebView.
     */
    public static void start(Context context, String url, String cid, String aid, String title, boolean canBack) {
        Intent intent = new Intent(context, NewsAdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("cid", cid);
        intent.putExtra("aid", aid);
        intent.putExtra("title", title);
        intent.putExtra("canGoBack", canBack);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_view);
        initProgressBar();
        initAdContainer();
        webView = findViewById(R.id.webview);
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        configureWebView(webView);
        nativeWebView = findViewById(R.id.native_webview);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));

        // The config is stored only through onNewsConfig, which is where the timer and ads start.
        providerManager = new NewsProviderManager(this, nativeWebView, getIntent().getStringExtra("cid"), getIntent().getStringExtra("aid"), this);
    }


    @Override
    public void onBackPressed() {

        // The flag defaults to true, so callers that leave out canGoBack get in-page history
        // navigation.
        if (getIntent().getBooleanExtra("canGoBack", true)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (providerManager != null) {
            providerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (providerManager != null) {
            providerManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Setting newsConfig to null below also stops any ad refresh still queued, because the
        // delayed runnable checks it when it runs.
        super.onDestroy();
        stopTimers();
        if (providerManager != null) {
            providerManager.onDestroy();
        }
        if (webView != null) {
            webView.destroy();
        }
        newsConfig = null;
    }

    /**
     * Runs on the Timer's background thread every 100 ms, so each view change is posted to the
     * main looper. With rewardTime 30 the limit is 300 ticks, which takes 30 seconds.
     */
    public final TimerTask createProgressTask() {
        progressTask = new TimerTask() {
            @Override
            public void run() {
                progress++;
                // 切换到主线程更新UI
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress((int) progress);
                    }
                });

                // An exact equality test, so completion is reported once, on the tick that reaches
                // the total. stopTimers stops any further ticks.
                if (progress == totalSeconds * 10) {
                    stopTimers();
                    //回调给页面就算做完毕
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads cid and aid from the Intent again when the post runs, not from
                            // fields.
                            providerManager.taskComplete(NewsConfig.transClientData(getIntent().getStringExtra("cid"), getIntent().getStringExtra("aid")));
                        }
                    });
                }
            }
        };
        return progressTask;
    }


    public final void configureWebView(WebView webView) {
        // Devices up to KitKat render in software and newer ones use hardware layers.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        webView.setLongClickable(true);

        // 配置WebView支持混合内容显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //允许webview加载js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //自适应窗口大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        //禁止访问文件
        webView.getSettings().setAllowFileAccess(false);

        // Page scripts call window.flsBridge.flsBackNewsList() to close this screen.
        webView.addJavascriptInterface(new JsBridge(), "flsBridge");

        //视频自动播放
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //支持加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        //比例不变
        webView.getSettings().setTextZoom(100);
        //加载图片
        webView.getSettings().setBlockNetworkImage(false);
        //允许js打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Downloads are not handled in the WebView. The url goes to any app that accepts a
        // browsable VIEW intent.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long l) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                webView.getContext().startActivity(intent);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

        });

        // 记录页面跳转日志
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("TASK", "task list  shouldOverrideUrlLoading = " + url);
                // Logs the url and leaves loading to the default behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        String url = getIntent().getStringExtra("url");

        // Without a URL there is nothing to show, so the page closes and loads nothing.
        if (TextUtils.isEmpty(url)) {
            // Closes the page. onCreate still carries on after this return and builds the provider
            // manager.
            finish();
            return;
        }

        webView.loadUrl(url);
    }

    public class JsBridge {
        /**
         * JavascriptInterface methods run on a WebView background thread, not on the main thread.
         * The isFinishing check stops a second finish call when the page calls this more than
         * once.
         */
        @JavascriptInterface
        public void flsBackNewsList() {
            if (!isFinishing()) {
                NewsAdWebViewActivity.this.finish();
            }
        }
    }


    public final void initProgressBar() {
        progressBar = findViewById(R.id.progress_circular);
        // One unit per 100 ms tick, from the default 20 seconds (200) until onNewsConfig sets the
        // configured time.
        progressBar.setTotalProgress(totalSeconds * 10);
    }

    public final void startProgressTimer() {
        // The running timer is stopped first; a fresh Timer is needed because a cancelled Timer
        // cannot schedule again.
        stopTimers();
        timer = new Timer();
        // 定时器每100毫秒执行一次
        timer.schedule(createProgressTask(), 0, 100);

    }


    /**
     * Sets both references to null, so calling this again, from the task itself or from onDestroy,
     * does nothing.
     */
    public final void stopTimers() {
        if (timer != null) {
            timer.cancel();

            timer = null;
        }

        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    @Override
    public void onNewsConfig(NewsConfig newsConfig) {
        this.newsConfig = newsConfig;
        if (newsConfig == null) {
            return;
        }

        if (newsConfig.showAdvert == 1) {
            AdConfig adConfig = newsConfig.adConfig;
            // When adverts are on but adConfig is missing, this returns before the progress setup
            // below runs.
            if (adConfig == null) {
                return;
            }

            // The list is a copy because dispatchAds removes entries as it goes, and the config's
            // own sort list must stay whole for later refreshes.
            List<String> nativePlatform = new ArrayList<>();
            nativePlatform.addAll(adConfig.sort);

            // The listener here does nothing. Load results only change the ad container.
            NewsAdWebViewActivity.this.dispatchAds(newsConfig.adConfig, new MediationAdListener() {
                @Override
                public boolean onLoad(Object e) {
                    return false;
                }

                @Override
                public void onError(LoadMaterialError materialError) {

                }
            }, nativePlatform);
        }

        if (newsConfig.ingStatus == 0) {
            // rewardTime replaces the default 20 seconds. A value of 10 sets a total of 100 ticks,
            // so completion comes after 10 seconds.
            totalSeconds = newsConfig.rewardTime;
            progressBar.setTotalProgress(totalSeconds * 10);
            startProgressTimer();
        } else {
            //如果已经完成，就直接显示完毕
            progressBar.setTotalProgress(100);
            progressBar.setProgress(100);
            findViewById(R.id.lv_done).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_done_msg)).setText(newsConfig.showMsg);
        }

    }

    @Override
    public void onTaskList(String json, List<TaskEntity> taskEntities) {

    }

    @Override
    public void onTabList(List<NewsTabEntity> tabEntities) {

    }


    public final void initAdContainer() {
        adContainer = findViewById(R.id.hh_lv_ad_view);
    }

    /**
     * Static accessors that the anonymous ad callbacks call with this activity.
     */
    public static FrameLayout getAdContainer(NewsAdWebViewActivity newsAdWebViewActivity) {
        return newsAdWebViewActivity.adContainer;
    }

    /**
     * Handles the ks step of the chain. Missing ks config, or an advertId that Long.parseLong
     * rejects, moves on to the next platform, because ks has already been removed from the list.
     */
    public final void loadKsAd(AdConfig adConfig, MediationAdListener listener, List<String> nativePlatform) {
        try {
            if (adConfig != null && adConfig.ks != null && adConfig.ks.configFlowTu != null) {
                KsScene scene = new KsScene.Builder(Long.parseLong(adConfig.ks.configFlowTu.advertId))
                        .adNum(1)
                        .build();

                // Requests exactly one ad. Only the first one returned is shown.
                scene.setAdNum(1);
                KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        // Moves on to the next platform in the same shared list. Once the list is
                        // empty, the container is hidden if it is not already showing an ad.
                        startAds(NewsAdWebViewActivity.this, adConfig, listener, nativePlatform);
                        Log.d("RewardAd", "pxError code = " + code + "   message = " + message);
                    }

                    @Override
                    public void onNativeAdLoad(List<KsNativeAd> ads) {
                        // An empty result tries the next platform, as a load error does.
                        if (ads == null || ads.isEmpty()) {
                            startAds(NewsAdWebViewActivity.this, adConfig, listener, nativePlatform);
                            return;
                        }

                        if (listener != null) {
                            listener.onLoad(null);
                        }

                        getAdContainer(NewsAdWebViewActivity.this).setVisibility(View.VISIBLE);

                        Log.d("RewardAd", "pxError load " + ads.size());

                        KsAdView2 adView2 = new KsAdView2(NewsAdWebViewActivity.this);
                        adView2.bindAd(ads.get(0));

                        // Any earlier ad view is swapped out, so the container holds one ad at a
                        // time.
                        adContainer.removeAllViews();
                        adContainer.addView(adView2);
                        //并且设置定时刷新ads
                        refreshAds(NewsAdWebViewActivity.this);
                    }
                });

            } else {
                dispatchAds(adConfig, listener, nativePlatform);
            }
        } catch (Exception e) {
            dispatchAds(adConfig, listener, nativePlatform);
        }


    }

    /**
     * Each ad that loads queues another reload, so ads keep rotating while newsConfig is set.
     */
    public static void refreshAds(NewsAdWebViewActivity newsAdWebViewActivity) {
        newsAdWebViewActivity.scheduleAdRefresh();

    }

    public final void loadGdtAd(AdConfig adConfig, MediationAdListener listener, List<String> nativePlatform) {
        GdtAdLoader gdtAdLoader = new GdtAdLoader();
        // An empty advertId counts as no config, and the chain moves on at once.
        if (adConfig != null && adConfig.gdt != null && adConfig.gdt.configFlowTu != null && !TextUtils.isEmpty(adConfig.gdt.configFlowTu.advertId)) {
            gdtAdLoader.loadNativeAd(this, adConfig.gdt.configFlowTu.advertId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> adList) {
                    if (adList != null && adList.size() > 0) {
                        //执行ui操作
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onLoad(null);
                                }

                                getAdContainer(NewsAdWebViewActivity.this).setVisibility(View.VISIBLE);
                                GdtAdView2 adView2 = new GdtAdView2(NewsAdWebViewActivity.this);
                                adView2.bindAd(adList.get(0));

                                adContainer.removeAllViews();
                                adContainer.addView(adView2);

                                refreshAds(NewsAdWebViewActivity.this);
                            }
                        });

                    } else {
                        startAds(NewsAdWebViewActivity.this, adConfig, listener, nativePlatform);
                    }

                }

                @Override
                public void onNoAD(AdError adError) {
                    startAds(NewsAdWebViewActivity.this, adConfig, listener, nativePlatform);
                }
            });
        } else {
            dispatchAds(adConfig, listener, nativePlatform);
        }
    }


    /**
     * Takes the first entry it knows, removes it and hands the rest of the list to that platform's
     * loader. Entries it does not know are skipped but stay in the list. For example, the list
     * csj, ks, gdt drops csj, then loads ks with only gdt left to fall back on.
     */
    public final void dispatchAds(AdConfig adConfig, MediationAdListener listener, List<String> nativePlatform) {
        // When the list runs out and no ad is showing, the slot collapses. When an earlier ad is
        // still visible, the loop below finds nothing and that ad stays.
        if (nativePlatform.size() <= 0 && adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        // 按顺序尝试各平台，每次取出第一个可处理的平台
        for (String p : nativePlatform) {

            if ("ks".equals(p)) {
                // The list changes during iteration, and the break right after the removal stops
                // the iterator from being used again.
                nativePlatform.remove(p);
                loadKsAd(adConfig, listener, nativePlatform);
                break;
            } else if ("gdt".equals(p)) {
                nativePlatform.remove(p);
                loadGdtAd(adConfig, listener, nativePlatform);
                break;
            } else if ("csj".equals(p) || "df".equals(p)) {
                nativePlatform.remove(p);
                dispatchAds(adConfig, listener, nativePlatform);
                break;
            }
        }
    }


    /**
     * Does nothing without a config. When the config is present, the delay is advertChangeTIme
     * seconds, so 30 gives 30000 ms.
     */
    public final void scheduleAdRefresh() {
        if (newsConfig == null) {
            return;
        }
        // 延迟 advertChangeTIme 秒后重新加载广告
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again when the post runs, because onDestroy or a null config may have
                // arrived during the delay.
                if (newsConfig == null) {
                    return;
                }

                AdConfig adConfig = newsConfig.adConfig;
                if (adConfig == null) {
                    return;
                }

                List<String> nativePlatform = new ArrayList<>();
                nativePlatform.addAll(adConfig.sort);
                // A refresh passes no listener and a fresh copy of the sort order, so every
                // platform is tried again from the start.
                startAds(NewsAdWebViewActivity.this, newsConfig.adConfig, null, nativePlatform);

            }
        }, newsConfig.advertChangeTIme * 1000);

    }

    /**
     * Static wrapper that the fallback callbacks use to restart dispatch on the given activity.
     */
    public static void startAds(NewsAdWebViewActivity newsAdWebViewActivity, AdConfig adConfig, MediationAdListener mediationAdListener, List<String> nativePlatform) {
        newsAdWebViewActivity.dispatchAds(adConfig, mediationAdListener, nativePlatform);
    }
}
