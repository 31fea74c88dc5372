/*
 * Loads the provider page in the given WebView and, once the page has loaded, calls the page's
 * global functions through javascript: URLs; the page answers by calling the JsBridge methods
 * registered as flsBridge. The two public constructors differ only in what they ask for on load:
 * config, tabs and the first task page for a list, or the config of one article. Bridge results
 * are parsed and handed to the callback on the main thread. After onDestroy, the destroyed flag
 * stops both outgoing calls and any results still queued.
 */
package com.sylavex.cooperativestorelib.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylavex.callback.NewsListCallback;
import com.sylavex.cooperativestorelib.main.entity.NewsConfig;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;
import com.sylavex.cooperativestorelib.main.entity.TaskEntity;

/**
 * 在隐藏的 WebView 里打开任务提供页，向页面要配置、分类和任务，页面通过 flsBridge 回传
 */
public class NewsProviderManager {

    public static final String PROVIDER_URL = "https://coop-store.example/transfer/sdk/newsProvider";

    public final WebView webView;
    public final NewsListCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by onDestroy, and read both by callPage and by posted bridge results.
     */
    public boolean destroyed;

    /**
     * 列表页：要配置、分类和 cid 的第一页任务
     */
    public NewsProviderManager(Context context, WebView webView, NewsListCallback callback, final String json, final String cid) {
        // The shared constructor runs first, so JavaScript and the bridge are in place before
        // loadUrl.
        this(webView, callback);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs for each page load in this WebView, so these requests are
                // sent again after every reload.
                callPage("clientCallNewsConfig", json);
                callPage("clientCallNewsTabList", json);
                // For cid "7" the request is {"cid":"7","resType":"start"}.
                callPage("clientCallNewsTaskList", json, NewsConfig.transJson(cid, "start"));
            }
        });
        webView.loadUrl(PROVIDER_URL);
    }

    /**
     * 详情页：要这篇文章的配置
     */
    public NewsProviderManager(Context context, WebView webView, final String cid, final String aid, NewsListCallback callback) {
        this(webView, callback);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                callPage("clientCallNewsDetailConfig", NewsConfig.transClientData(cid, aid));
            }
        });
        webView.loadUrl(PROVIDER_URL);
    }

    private NewsProviderManager(WebView webView, NewsListCallback callback) {
        this.webView = webView;
        this.callback = callback;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // "flsBridge" is the name the page calls; onDestroy removes it under the same name.
        webView.addJavascriptInterface(new JsBridge(), "flsBridge");
    }

    /**
     * 下一页或另一分类的任务，request 由 NewsConfig.transJson 生成
     */
    public void loadMore(String json, String request) {
        // json goes first, just as in the list constructor's first request.
        callPage("clientCallNewsTaskList", json, request);
    }

    /**
     * 阅读完成，clientData 由 NewsConfig.transClientData 生成
     */
    public void taskComplete(String clientData) {
        callPage("clientCallNewsTaskComplete", clientData);
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        destroyed = true;
        // destroyed is set before the WebView is destroyed, so any later callPage or queued result
        // finds it set and returns early.
        webView.removeJavascriptInterface("flsBridge");
        webView.destroy();
    }

    public final void callPage(String function, String... args) {
        // After onDestroy the WebView is gone, so calls are dropped quietly.
        if (destroyed) {
            return;
        }
        StringBuilder params = new StringBuilder();
        for (String arg : args) {
            if (params.length() > 0) {
                params.append(",");
            }
            // Each argument becomes a single-quoted JavaScript string, with backslashes doubled
            // before quotes are escaped; null becomes the text null through String.valueOf. For
            // ("a'b", null) the list is 'a\'b','null'.
            params.append("'").append(String.valueOf(arg).replace("\\", "\\\\").replace("'", "\\'")).append("'");
        }
        Log.d("NEWS", "callPage " + function + "(" + params + ")");
        // The typeof check makes a call to a function the page has not defined do nothing instead
        // of throwing a ReferenceError.
        webView.loadUrl("javascript:if(typeof " + function + " != 'undefined'){" + function + "(" + params + ")}else{}");
    }

    public final void post(Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // destroyed is checked when the task runs, not when it is posted, so results
                // queued just before onDestroy are dropped too.
                if (!destroyed) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * 页面调用的接口，运行在 WebView 的线程上，结果转到主线程交给 callback
     */
    public class JsBridge {

        @JavascriptInterface
        public void flsNewsConfig(final String config) {
            // The lambda parses the config when it runs, on the main thread, not on the bridge
            // thread.
            post(() -> callback.onNewsConfig(NewsConfig.transEntity(config)));
        }

        @JavascriptInterface
        public void flsNewsTabList(final String datas) {
            post(() -> callback.onTabList(NewsTabEntity.transList(datas)));
        }

        @JavascriptInterface
        public void flsNewsTaskList(final String config, final String datas) {
            // config is passed on raw; only the task array is parsed.
            post(() -> callback.onTaskList(config, TaskEntity.transList(datas)));
        }
    }
}
