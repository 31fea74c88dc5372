package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Youzan browser SDK's X5 browser. The page raises its events (auth, share,
 * paymentFinished) through the JavaScript bridge "youzanBridge": postMessage(name, json).
 */
public class YouzanBrowser extends WebView {
    private final Map<String, Event> events = new HashMap<>();

    public YouzanBrowser(Context context) {
        super(context);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getView().addJavascriptInterface(new Bridge(), "youzanBridge");
    }

    public void subscribe(Event event) {
        events.put(event.subscribe(), event);
    }

    /** Gives the page the user's login: the token's cookie is set for the page shown. */
    public void sync(YouzanToken token) {
        if (getUrl() != null)
            CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=" + token.getCookieValue());
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public void pageGoBack() {
        goBack();
    }

    /** Raises the share event for the page shown. */
    public void sharePage() {
        try {
            dispatch("share", new JSONObject().put("title", getTitle()).put("link", getUrl()).toString());
        } catch (JSONException ignored) {
        }
    }

    private void dispatch(String name, String json) {
        Event event = events.get(name);
        if (event != null)
            event.dispatch(getContext(), json);
    }

    public class Bridge {
        @JavascriptInterface
        public void postMessage(String name, String json) {
            dispatch(name, json);
        }
    }
}
