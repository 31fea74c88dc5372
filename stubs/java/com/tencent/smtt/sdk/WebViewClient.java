package com.tencent.smtt.sdk;

/** Stand-in for the X5 browser's WebViewClient: the page callbacks WebView hands on. */
public class WebViewClient {

    /** False: the WebView loads the link itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
