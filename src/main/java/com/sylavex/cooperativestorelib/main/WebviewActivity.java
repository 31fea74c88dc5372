/*
 * Shows a web page in a WebView with a title bar, a progress bar and an offline panel, and lets
 * pages on the task host call native code through a JavaScript bridge named flsBridge. launch
 * starts the activity with url and title extras, and onCreate sets up the views and WebView
 * clients before it loads the url. Most bridge methods post their work to the main looper and send
 * results back by loading javascript: URLs, which call a page function only if the page defines
 * it. Two flags decide whether back and close go through page JavaScript or act natively:
 * onTaskPage, set when a page starts, and pageError, set by the error callbacks. doneDialog and
 * flsStayDialog are shared by bridge calls and by the lifecycle methods that pause, resume and
 * destroy them.
 */
package com.sylavex.cooperativestorelib.main;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sylavex.network.NetworkUtils2;
import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.entity.FLSStayConfig;
import com.sylavex.cooperativestorelib.main.interfaces.IRewardVideoListener;
import com.sylavex.cooperativestorelib.main.interfaces.IShareManager;
import com.sylavex.cooperativestorelib.main.interfaces.LoadMaterialError;
import com.sylavex.cooperativestorelib.main.interfaces.MediationAdListener;
import com.sylavex.cooperativestorelib.main.interfaces.RewardVideoError;
import com.sylavex.cooperativestorelib.main.interfaces.RewardVideoResult;
import com.sylavex.cooperativestorelib.news.NewsPageListActivity;
import com.sylavex.stay.StayDialog;
import com.sylavex.init.AdSdkInitializer;
import com.sylavex.dialog.DoneDialog;
import com.sylavex.util.AdUtils;
import com.sylavex.util.KsVideoUtils;
import com.sylavex.util.RewardVideoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView browsing activity class
 *
 */
public class WebviewActivity extends Activity {
    /**
     * Created in onPause and passed to abandonAudioFocus in onResume, so the same instance that
     * requested focus is the one that releases it.
     */
    public AudioManager.OnAudioFocusChangeListener listener;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Set in onPause and cleared in the next onResume. onResume checks it for null to tell whether
     * there is focus to give back.
     */
    public AudioManager audioManager;
    /**
     * Created on the first flsMoneyPopButtonFree call and reused after that. The reward-video flow
     * pauses and reloads it, and onDestroy destroys it.
     */
    public DoneDialog doneDialog;
    /**
     * Replaced on each flsShowDetainHomeTask call, and set to null when either of its buttons
     * dismisses it.
     */
    public StayDialog flsStayDialog;

    /**
     * Read by the 5 s delayed check in onResume, so the dialog ad is not reloaded if the activity
     * was paused again during that time.
     */
    public boolean isOnPause;
    public TextView title;
    /**
     * Set by a main-frame load error, by any error reported through the older callback, or by a
     * title containing "404". It is reset on each shouldOverrideUrlLoading call. While it is true,
     * canInsertJs is false, so back and close act natively instead of asking the page.
     */
    public boolean pageError = false;
    /** Whether the page now shown is a task page: only those may use the bridge. */
    private volatile boolean onTaskPage;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added, so the activity starts in a task and the caller gets no
     * result back from it.
     */
    public static void launch(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initWebView runs before loadUrl, so the clients, settings and bridge are in place before
        // the first page loads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        title = (TextView) findViewById(R.id.tv_title);
        progressBar.setMax(100);
        // A non-empty title extra stays fixed. When it is empty, onPageFinished shows the page's
        // own title instead.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            this.title.setText(getIntent().getStringExtra("title"));
        }

        initWebView();
        initFindId();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void initWebView() {
        // initWebSetting, called at the end of this method, sets LAYER_TYPE_NONE on the same view,
        // so that later call decides the final layer type.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The runtime permission request is asynchronous. The origin is granted
                // geolocation at once (allow = true, retain = false) whatever the user later
                // answers.
                checkAndRequestPermission();
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                view.requestFocus();
                // Values 0 and 1 are skipped. onPageStarted has already reset the bar to 0 for the
                // new page.
                if (newProgress > 1) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title.contains("404")) {
                    pageError = true;
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recomputed on every page start, so each bridge call checks the host of the page
                // that started loading most recently.
                onTaskPage = isTaskPage(url);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    WebviewActivity.this.title.setText(webView.getTitle());
                }
                progressBar.setVisibility(View.GONE);

                // Connectivity is checked after every page finishes, and the result decides
                // whether the content or the offline panel is visible.
                if (NetworkUtils2.isConnected(webView.getContext())) {
                    findViewById(R.id.content).setVisibility(View.VISIBLE);
                    findViewById(R.id.rv_network).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.rv_network).setVisibility(View.VISIBLE);
                    findViewById(R.id.content).setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects any page with a certificate error, and that load stops.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older overload reports errors without saying which frame they came from, so
                // any error marks the page as failed.
                pageError = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures, such as a missing image, are ignored here. Only a failure
                // of the top document sets pageError.
                if (request.isForMainFrame()) {
                    pageError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WebViewActivity", "shouldOverrideUrlLoading url = " + url);
                // Each new navigation starts with no error, so a page that loads after a failed
                // one can use injected JavaScript again.
                pageError = false;
                // Any URL starting with "http", https included, goes to the default handling, so
                // the WebView loads it itself.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.contains("openApp.jdMobile") && !AdUtils.isAppInstalled(view.getContext(), "com.jingdong.app.mall")) {
                    Toast.makeText(webView.getContext(), "请先安装京东app", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (url.contains("taobao://") && !AdUtils.isAppInstalled(view.getContext(), "com.taobao.taobao")) {
                    Toast.makeText(webView.getContext(), "请先安装淘宝app", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (url.contains("pinduoduo://") && !AdUtils.isAppInstalled(view.getContext(), "com.xunmeng.pinduoduo")) {
                    Toast.makeText(webView.getContext(), "请先安装拼多多app", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    // Any other non-http URL, including the three shopping-app schemes when their
                    // app is installed, is handed to AdUtils.openSchemeUrl. Returning true keeps
                    // the WebView from loading it.
                    AdUtils.openSchemeUrl(url, WebviewActivity.this, webView);
                    return true;

                }
            }
        });
        initWebSetting(webView);
    }

    /**
     * Applies the WebView settings, the JS bridge and the download handling.
     */
    private void initWebSetting(WebView wv) {
        // This replaces the layer type chosen by version in initWebView.
        wv.setLayerType(View.LAYER_TYPE_NONE, null);
        wv.setLongClickable(true);
        //Mixed content issues
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http resources, which would
            // otherwise be blocked.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The bridge is added before JavaScript is enabled and before the first loadUrl, so pages
        // can see window.flsBridge from their first load.
        wv.addJavascriptInterface(new JsBridge(), "flsBridge");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wv.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setTextZoom(100);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Downloads are not saved by the WebView. The URL is handed to whatever app handles a
        // browsable VIEW intent for it.
        wv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        });

    }

    private void initFindId() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through onBackPressed, so it follows the same
                // JavaScript-or-native rule as the system back key.
                if (webView != null) {
                    onBackPressed();
                }
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    // On a task page with no error, the page's clientCallCanClose decides whether
                    // to close. If the page does not define it, the script falls back to the
                    // bridge's flsClose, which finishes the activity.
                    if (canInsertJs()) {
                        webView.loadUrl("javascript:if(typeof clientCallCanClose != 'undefined'){clientCallCanClose()}else{window.flsBridge.flsClose()}");
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On a task page the page handles back. With history, clientCallCanBack runs, or
        // flsGoBackOrForward(-1) if that is not defined. Without history, clientCallCanClose runs,
        // or flsGoBackOrForward(-1), which closes the activity because canGoBack is false.
        if (webView != null && canInsertJs()) {
            if (webView.canGoBack()) {
                webView.loadUrl("javascript:if(typeof clientCallCanBack != 'undefined'){clientCallCanBack()}else{window.flsBridge.flsGoBackOrForward(-1)}");
            } else {
                webView.loadUrl("javascript:if(typeof clientCallCanClose != 'undefined'){clientCallCanClose()}else{window.flsBridge.flsGoBackOrForward(-1)}");
            }
        } else {
            // On other pages, or after an error, back walks the WebView history, and when the
            // history is empty it closes the activity.
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }


    public boolean canInsertJs() {
        // Uses the current URL of the WebView rather than onTaskPage, and also requires that the
        // last load had no error.
        return !pageError && webView != null && isTaskPage(webView.getUrl());
    }

    private static boolean isTaskPage(String url) {
        // An empty or null URL gives false. A URI with no host, such as "about:blank", also gives
        // false.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && (host.equals("tasks.store.example") || host.endsWith(".tasks.store.example"));
    }

    public boolean hasFilePermission() {
        // Below JELLY_BEAN it always returns true. Above that only the write permission is
        // checked, although checkAndRequestFilePermission also asks for read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void checkAndRequestFilePermission(){
        List<String> lackedPermission = new ArrayList<>();
        // Below M nothing is requested. When both permissions are already granted the list is
        // empty and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (lackedPermission.size() != 0) {
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                // Uses the same request code 1024 as the location request, so
                // onRequestPermissionsResult treats both the same way.
                requestPermissions(requestPermissions, 1024);
            }
        }
    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (!(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }


            if (lackedPermission.size() != 0) {
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                // Location permissions share request code 1024 with the file permissions.
                requestPermissions(requestPermissions, 1024);
            }
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty results array has nothing denied, so it returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, not the main thread.
     * Each method returns at once when the current page is not a task page.
     */
    public class JsBridge {


        @JavascriptInterface
        public void flsClose() {
            if (!onTaskPage) return;
            // Called directly on the bridge thread, and also from flsGoBackOrForward on the main
            // thread, where the onTaskPage check runs again.
            finish();
        }

        @JavascriptInterface
        public void flsGoBackOrForward(int step) {
            if (!onTaskPage) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        // For a backward step with no history, the activity is closed. For
                        // example, step -1 on the first page finishes it, and goBackOrForward is
                        // still called after that. A positive step moves forward in history.
                        if (step < 0) {
                            if (!webView.canGoBack()) {
                                flsClose();
                            }
                        }
                        webView.goBackOrForward(step);
                    }
                }
            });
        }

        @JavascriptInterface
        public void flsDownload(String url, String json) {
            if (!onTaskPage) return;
            // An empty URL is reported to the page as downloadFileReturn('0', ...). The call is
            // posted to the WebView because loadUrl must run on the UI thread.
            if (TextUtils.isEmpty(url)) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:if(typeof downloadFileReturn != 'undefined'){downloadFileReturn('0','url is Empty')}else{}");
                    }
                });
                return;
            }
            // Without permission, only the request is made and the download is dropped. The page
            // must call flsDownload again after the user grants access.
            if (!hasFilePermission()){
                checkAndRequestFilePermission();
                return;
            }
            // The download runs on its own thread. webView is passed so AdUtils can report the
            // result back to the page.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AdUtils.downloadFile(WebviewActivity.this, url, json, webView);
                }
            }).start();
        }

        @JavascriptInterface
        public void flsKsVideoFullScreen(final String json, final String configNow) {
            if (!onTaskPage) return;
            Log.d("WebViewActivity", " flsKsVideoFullScreen =   configNow = " + configNow + "\njson = " + json);
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // configNow is parsed into the ad config and the tip flag for the full-screen
                    // video. The same entity collects the outcome that is sent back.
                    final CallbackEntity entity = CallbackEntity.transEntity(configNow);
                    KsVideoUtils.showFullScreenVideo(WebviewActivity.this, entity.adConfig, entity.showFullScreenTip, new IRewardVideoListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onComplete(final RewardVideoResult rewardVideoResult) {
                            // After a 200 ms delay the page's clientBackDataRewardEnter receives
                            // the caller's json and the entity as serialized JSON. watchAgain
                            // copies hasButton, and status becomes "success".
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    entity.watchAgain = entity.hasButton;
                                    entity.status = "success";

                                    webView.loadUrl("javascript:if(typeof clientBackDataRewardEnter != 'undefined'){clientBackDataRewardEnter('" + json + "','" + CallbackEntity.transJson(entity) + "')}else{}");
                                    Log.d("WebViewActivity", " onComplete = success =   json = " + CallbackEntity.transJson(entity));
                                }
                            }, 200);
                        }

                        @Override
                        public void onError(final RewardVideoError rewardVideoError) {
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    entity.watchAgain = entity.hasButton;
                                    entity.status = "fail";
                                    // The failure message holds the error code and message in the
                                    // form "onErr()::code=<code>   msg=<message>".
                                    entity.backMsg = "onErr()::code=" + rewardVideoError.code + "   msg=" + rewardVideoError.getMessage();

                                    webView.loadUrl("javascript:if(typeof clientBackDataRewardEnter != 'undefined'){clientBackDataRewardEnter('" + json + "','" + CallbackEntity.transJson(entity) + "')}else{}");
                                    Log.d("WebViewActivity", " onComplete = fail =   json = " + CallbackEntity.transJson(entity));
                                }
                            }, 200);
                        }
                    });
                }
            });


        }

        /**
         * 获取剪切板内容
         */
        @JavascriptInterface
        public void getClip() {
            if (!onTaskPage) return;
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only the text of the first clipboard item is read. When there is no clip, or
                    // the item has no text, nothing is sent and flsClip is never called.
                    CharSequence charSequence = getFromClipboard(WebviewActivity.this);
                    if (charSequence == null) {
                        return;
                    }
                    // JSONObject.quote turns the text into a quoted, escaped JavaScript string
                    // literal. Each % becomes %25 because a javascript: URL is percent-decoded
                    // before it runs: "50%" is sent as "50%25" and reaches flsClip as "50%".
                    webView.loadUrl("javascript:if(typeof flsClip != 'undefined'){flsClip(" + JSONObject.quote(charSequence.toString()).replace("%", "%25") + ")}else{}");
                }
            });
        }


        @JavascriptInterface
        public void flsShowRewardAd(final String json, final String pageType) {
            if (!onTaskPage) return;
            Log.d("flsShowRewardAd", " json = " + json + " \npageType = " + pageType);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // pageType holds a JSON config, not a plain type name. pageTypeVideo starts
                    // from the entity and is replaced by configVideo.advertIdentify when that
                    // value is present. It is used only in log lines.
                    final CallbackEntity entity = CallbackEntity.transEntity(pageType);
                    String pageTypeVideo = entity.pageTypeVideo;
                    AdConfig adConfig = entity.adConfig;
                    if (adConfig != null && adConfig.df != null && adConfig.df.configVideo != null && !TextUtils.isEmpty(adConfig.df.configVideo.advertIdentify)) {
                        pageTypeVideo = adConfig.df.configVideo.advertIdentify;
                    }
                    // The done dialog is paused while the reward video plays. The same dialog is
                    // passed to showRewardVideo.
                    if (doneDialog != null) {
                        doneDialog.pause();
                    }
                    final String finalPageType = pageTypeVideo;
                    RewardVideoUtils.showRewardVideo(WebviewActivity.this, entity, new IRewardVideoListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onComplete(final RewardVideoResult rewardVideoResult) {
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    entity.watchAgain = entity.hasButton;


                                    // A verified reward gives status "success". An unverified one
                                    // gives "incomplete", and if the done dialog is still showing
                                    // it is reset and its ad is loaded again. Both results are
                                    // then sent to clientBackDataRewardEnter.
                                    if (rewardVideoResult.isVerified()) {
                                        entity.status = "success";
                                        Log.d("WebViewActivity", " onComplete = success = " + finalPageType + "  json = " + json);
                                    } else {
                                        entity.status = "incomplete";
                                        if (doneDialog != null && doneDialog.isShowing()) {
                                            Log.d("WebViewActivity", " onComplete = incomplete " + " showDialog = " + finalPageType + "  json = " + json);
                                            doneDialog.reset();
                                            doneDialog.loadAd();
                                        }
                                        Log.d("WebViewActivity", " onComplete = incomplete = " + finalPageType + "  json = " + json);
                                    }
                                    webView.loadUrl("javascript:if(typeof clientBackDataRewardEnter != 'undefined'){clientBackDataRewardEnter('" + json + "','" + CallbackEntity.transJson(entity) + "')}else{}");
                                }
                            }, 200);
                        }

                        @Override
                        public void onError(final RewardVideoError rewardVideoError) {
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    entity.watchAgain = entity.hasButton;
                                    Log.d("WebViewActivity", " onComplete = fail = " + finalPageType + "  json = " + json);
                                    if (doneDialog != null && doneDialog.isShowing()) {
                                        doneDialog.loadAd();
                                        doneDialog.reset();
                                    }
                                    // On error the user sees a retry toast. The page gets status
                                    // "fail" with the error code and message in backMsg.
                                    Toast.makeText(WebviewActivity.this, "手气不好，请再点击一次", Toast.LENGTH_SHORT).show();
                                    entity.status = "fail";
                                    entity.backMsg = "onErr()::code=" + rewardVideoError.code + "   msg=" + rewardVideoError.getMessage();

                                    webView.loadUrl("javascript:if(typeof clientBackDataRewardEnter != 'undefined'){clientBackDataRewardEnter('" + json + "','" + CallbackEntity.transJson(entity) + "')}else{}");
                                }
                            }, 200);
                        }
                    }, doneDialog);
                }
            });


        }

        @JavascriptInterface
        public void flsMoneyPopButtonFree(final String json, final String pageType) {
            if (!onTaskPage) return;
            Log.d("WebViewActivity", "flsShowSignAd pageType = " + pageType + "   \njson = " + json);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    try {
                        // pageType supplies the ad config and json supplies the rest of the
                        // entity. Parsing errors are caught below and logged, and then no dialog
                        // is shown.
                        final CallbackEntity configEntity = CallbackEntity.transEntity(pageType);
                        final CallbackEntity entity = CallbackEntity.transEntity(json);
                        entity.adConfig = configEntity.adConfig;

                        // The dialog is built once and reused. On later calls it is reset and
                        // given the new entity before its listeners are replaced.
                        if (doneDialog == null) {
                            doneDialog = new DoneDialog(WebviewActivity.this, entity);
                        } else {
                            doneDialog.reset();
                            doneDialog.setEntity(entity);
                        }
                        doneDialog.setCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing tells the page through clientCallPopupClose, passing the
                                // original json, and then dismisses the dialog.
                                webView.loadUrl("javascript:if(typeof clientCallPopupClose != 'undefined'){clientCallPopupClose('" + json + "')}else{}");
                                doneDialog.dismiss();
                            }
                        });
                        doneDialog.setAdListener(new MediationAdListener() {
                            @Override
                            public void onError(LoadMaterialError loadMaterialError) {
                                Log.d("WebViewActivity", "flsShowSignAd fail pageType = " + pageType);
                                entity.status = "fail";
                                entity.backMsg = "加载广告失败： \n message=" + loadMaterialError.getMessage();
                                webView.loadUrl("javascript:if(typeof clientBackDataInfoFlowEnter != 'undefined'){clientBackDataInfoFlowEnter('" + json + "','" + CallbackEntity.transJson(entity) + "')}else{}");
                            }

                            @Override
                            public boolean onLoad(Object o) {
                                Log.d("WebViewActivity", "flsShowSignAd success pageType = " + pageType);

                                entity.status = "success";
                                webView.loadUrl("javascript:if(typeof clientBackDataInfoFlowEnter != 'undefined'){clientBackDataInfoFlowEnter('" + json + "','" + CallbackEntity.transJson(entity) + "')}else{}");
                                return true;
                            }
                        });
                        doneDialog.setButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d("WebViewActivity", "button Click = " + pageType + "   \njson = " + json);
                                webView.loadUrl("javascript:if(typeof clientCallLookVideoAgain != 'undefined'){clientCallLookVideoAgain('" + json + "')}else{}");

                                // When actionType is "close", the activity finishes with result
                                // code 10000 and the extras "config" and "sourceType" =
                                // "continue", the same shape that onActivityResult reads.
                                if (entity.actionType.equals("close")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("config", json);
                                    intent.putExtra("sourceType", "continue");
                                    setResult(10000, intent);
                                    finish();
                                }
                            }
                        });
                        doneDialog.show();
                    } catch (Exception e) {
                        Log.d("WebviewActivity", "   出错  " + e.getMessage());
                    }
                }
            });


        }

        @JavascriptInterface
        public void initFLSAd(String config) {
            if (!onTaskPage) return;
            Log.d("WebViewActivity", "初始化 = " + config);
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A config that does not parse, or a failing initializer, is only logged.
                        // The page gets no reply either way.
                        AdConfig adConfig = AdConfig.transEntity(config);
                        AdSdkInitializer.init(adConfig);

                    } catch (Exception e) {
                        Log.d("WebviewActivity", " initFLSAd = false  msg = " + e.getMessage());
                    }
                }
            });

        }


        @JavascriptInterface
        public void flsShowDetainHomeTask(final String sendData, final String configNow) {
            if (!onTaskPage) return;
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Log.d("FLSManager sendData", "   sendData = " + sendData + "   configNow = " + configNow);

                    // sendData describes the stay dialog, and configNow supplies its ad config. A
                    // new dialog replaces the field on every call.
                    final FLSStayConfig flsStayConfig = FLSStayConfig.transJson(sendData);
                    final CallbackEntity entity = CallbackEntity.transEntity(configNow);
                    flsStayConfig.adConfig = entity.adConfig;
                    flsStayDialog = new StayDialog(WebviewActivity.this, flsStayConfig, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("FLSManager sendData", "   clientCallDetainTaskGoLeaveEnter = ");
                            // The leave button tells the page through
                            // clientCallDetainTaskGoLeaveEnter and clears the field, so onResume
                            // and onDestroy no longer touch this dialog.
                            webView.loadUrl("javascript:if(typeof clientCallDetainTaskGoLeaveEnter != 'undefined'){clientCallDetainTaskGoLeaveEnter()}else{}");
                            if (flsStayDialog != null && flsStayDialog.isShowing()) {
                                flsStayDialog.dismiss();
                                flsStayDialog = null;
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("FLSManager sendData", "   clientCallDetainTaskGoContinueEnter = ");
                            // configNow is placed into the script as raw text, not quoted, so it
                            // must itself be a valid JavaScript expression such as a JSON object.
                            webView.loadUrl("javascript:if(typeof clientCallDetainTaskGoContinueEnter != 'undefined'){clientCallDetainTaskGoContinueEnter(" + configNow + ")}else{}");
                            if (flsStayDialog != null && flsStayDialog.isShowing()) {
                                flsStayDialog.dismiss();
                                flsStayDialog = null;
                            }
                        }
                    });
                    flsStayDialog.show();

                }
            });

        }


        /**
         * @param s 获取分享参数
         */

        @JavascriptInterface
        public void flsGetWxShare(final String s) {
            if (!onTaskPage) return;
            Log.d("Share", "flsGetWxShare = " + s);
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    boolean isWXAppInstall = AdUtils.isPackageInstalled(WebviewActivity.this, "com.tencent.mm");
                    IShareManager shareManager = FLSManager.getInstance().getShareManager();
                    try {
                        // Status is 1 when a share manager exists and the chat app is installed, 2
                        // when it is installed but there is no manager, and 0 whenever it is not
                        // installed.
                        jsonObject.put("status", shareManager == null ? (isWXAppInstall ? 2 : 0) : isWXAppInstall ? 1 : 0);
                        Log.d("Share", "clientCallWxShareBack = " + jsonObject.toString());
                        // Unlike the other callbacks, this call has no typeof guard, so it needs
                        // clientCallWxShareBack to be defined on the page.
                        webView.loadUrl("javascript:clientCallWxShareBack('" + s + "','" + jsonObject.toString() + "')");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        /**
         * @param data 微信分享
         */
        @JavascriptInterface
        public void flsWxShareCall(final String data) {
            if (!onTaskPage) return;
            Log.d("Share", "flsWxShareCall = " + data);
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Empty data is ignored. Data that is not valid JSON is caught and only
                    // logged.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        String type = jsonObject.optString("type");
                        String shareTitle = jsonObject.optString("title");
                        String subTitle = jsonObject.optString("subTitle");
                        String img = jsonObject.optString("img");
                        String url = jsonObject.optString("url");
                        if (FLSManager.getInstance().getShareManager() != null) {
                            Log.d("Share", "getShareManager = 不等于空");
                            // A type of "friend" picks shareUrlToWx, and any other type, including
                            // a missing one, picks shareUrlToWP. Without a share manager the chat
                            // app is just opened.
                            if ("friend".equals(type)) {
                                Log.d("Share", "getShareManager = WX");
                                FLSManager.getInstance().getShareManager().shareUrlToWx(shareTitle, subTitle, img, url);
                            } else {
                                Log.d("Share", "getShareManager = WP");
                                FLSManager.getInstance().getShareManager().shareUrlToWP(shareTitle, subTitle, img, url);
                            }
                        } else {
                            Log.d("Share", "getShareManager = 等于空 打开微信");
                            AdUtils.openWeChat(WebviewActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * 直接打开微信
         */
        @JavascriptInterface
        public void flsWxAppCall(final String s) {
            if (!onTaskPage) return;
            // The argument is only logged. The call always just opens the app.
            Log.d("Share", "flsWxAppCall = " + s);
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AdUtils.openWeChat(WebviewActivity.this);
                }
            });
        }


        @JavascriptInterface
        public void clientCallPasteConChange(String clipboard) {
            if (!onTaskPage) return;
            // Runs on the bridge thread and writes the text with an empty clip label. Empty text
            // leaves the clipboard unchanged.
            if (!TextUtils.isEmpty(clipboard)) {
                copyToClipboard(getApplicationContext(), "", clipboard);
            }

        }

        @JavascriptInterface
        public void clientCallTaskStartVersionTwo(String config, String datas) {
            if (!onTaskPage) return;

            Log.d("TASK2", "config = " + config + "  datas = " + datas);

            // config is passed on to the news list screen, and datas is only logged.
            NewsPageListActivity.start(WebviewActivity.this, config);

        }

    }

    /**
     * Copies the given text to the clipboard.
     */

    private void copyToClipboard(Context context, String key, CharSequence clipboard) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is not available, the copy is skipped without any error.
        if (clipboardManager == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText(key, clipboard);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * Gets the contents of the clipboard
     */
    public static CharSequence getFromClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager == null)
            return null;
        if (!clipboardManager.hasPrimaryClip())
            return null;

        ClipData clip = clipboardManager.getPrimaryClip();
        // Returns null when there is no service, no clip, or a clip with no items. The first
        // item's getText may also be null when the item holds no text.
        if (clip == null || clip.getItemCount() <= 0)
            return null;

        ClipData.Item item = clip.getItemAt(0);
        return item.getText();
    }

    /**
     * 监听返回自定义
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10000 is handled. The returned "config" string and {"sourceType": ...}
        // are passed to the page's clientCallWebviewBackClose, which has no typeof guard.
        if (resultCode == 10000 && webView != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sourceType", data.getStringExtra("sourceType"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.loadUrl("javascript:clientCallWebviewBackClose('" + data.getStringExtra("config") + "','" + jsonObject.toString() + "')");
        }
    }

    @Override
    public void onDestroy() {
        // The dialogs are shut down before the WebView is destroyed, and super is called last.
        if (doneDialog != null) {
            doneDialog.destroy();
        }
        if (flsStayDialog != null && flsStayDialog.isShowing()) {
            flsStayDialog.dismiss();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Asks for transient audio focus while the activity is paused, so players that respect
        // audio focus pause or duck. The empty listener ignores focus changes.
        audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        super.onPause();
        isOnPause = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied permission, shows a toast and opens this app's
        // settings page through the application context, which needs NEW_TASK. The activity then
        // finishes.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {

        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FLSManager.getInstance().application.startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        isOnPause = false;
        // Gives back the focus taken in onPause, using the same listener, and drops the manager so
        // that a second resume does nothing.
        if (null != audioManager) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        super.onResume();
        if (doneDialog != null) {
            doneDialog.resume();
        }
        if (flsStayDialog != null) {
            flsStayDialog.resume();
        }
        // After 5 s, the done dialog's ad is reloaded only if the dialog is still showing, reports
        // needsReload, and the activity has not been paused again.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (doneDialog != null && doneDialog.isShowing() && doneDialog.needsReload() && !isOnPause) {
                    doneDialog.reset();
                    doneDialog.loadAd();
                }
            }
        }, 5000);
    }
}
