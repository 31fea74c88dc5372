/*
 * Extends the Youzan X5 browser so that hosting activities receive login, share, payment,
 * URL-override, page-finished and title events through small callback interfaces set after
 * construction. Each constructor calls initBrowser, which installs the chrome and view clients,
 * subscribes to the SDK's auth, share and payment events, and registers this view for the
 * "YOUZAN_LOGIN_SUCCESS" observer event. Login data from either path ends in syncLogin, which
 * builds a YouzanToken and hands it to both the SDK and this browser. Hosts call release() from
 * onDestroy to drop the observer registration.
 */
package third.youzan;

import acore.logic.LoginManager;
import acore.observer.IObserver;
import acore.observer.ObserverData;
import acore.observer.ObserverManager;
import acore.tools.EnvUtils;
import acore.tools.LogManager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import java.util.HashMap;
import java.util.Map;

import third.share.tools.ShareManager;

public class YZWebView extends YouzanBrowser implements IObserver {
	public static final String TAG = "YZWebView";

	/**
	 * Each callback is null until the host sets it, and every use checks for null, so an unset
	 * callback is simply skipped.
	 */
	private NeedLoginCallback loginCallback;
	private PayFinishedCallback payCallback;
	private UrlOverrideCallback urlOverrideCallback;
	private PageFinishedCallback pageFinishedCallback;
	private TitleCallback titleCallback;

	/**
	 * A null or empty value makes the share event use "Wechat"; it is reset to empty after every
	 * share event, so a chosen platform applies to one share only.
	 */
	private String sharePlatform;

	public YZWebView(Context context) {
		super(context);
		initBrowser(context);
	}

	public YZWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBrowser(context);
	}

	public YZWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initBrowser(context);
	}

	private void initBrowser(Context context) {
		setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				LogManager.print(TAG, "onConsoleMessage: " + consoleMessage.message());
				return super.onConsoleMessage(consoleMessage);
			}

			@Override
			public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
				LogManager.print(TAG, "onJsBeforeUnload: " + url);
				LogManager.print(TAG, "onJsBeforeUnload: " + message);
				return super.onJsBeforeUnload(webView, url, message, jsResult);
			}

		});
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// If the host returns true, the navigation is consumed; if it returns false or no
				// callback is set, the default client decides.
				if (urlOverrideCallback != null && urlOverrideCallback.shouldOverrideUrlLoading(view, url))
					return true;
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// After a page finish, each non-empty URL value from the config map is loaded into
				// this same WebView, unless the page that finished is one of them; the map keys are
				// ignored.
				Map<String, String> pageFinishedUrls = YouzanUrlConfig.getPageFinishedUrls();
				// Without the containsValue check, finishing one of the listed URLs would load the
				// whole list again on every finish.
				if(pageFinishedUrls != null && !pageFinishedUrls.isEmpty() && !pageFinishedUrls.containsValue(url)) {
					for(Map.Entry<String, String> entry : pageFinishedUrls.entrySet()) {
						String requestUrl = entry.getValue();
						if(!TextUtils.isEmpty(requestUrl))
							YZWebView.this.loadUrl(requestUrl);
					}
				}
				if (pageFinishedCallback != null)
					pageFinishedCallback.onPageFinished(view, url);
				// The title is passed on even when it is empty; both hosts hide their title view
				// in that case.
				if (titleCallback != null) {
					LogManager.print(TAG, "onPageFinished::getTitle::" + YZWebView.this.getTitle());
					titleCallback.setTitle(YZWebView.this.getTitle());
				}
			}
		});
		// Remote debugging of web contents is enabled only in debug builds.
		setWebContentsDebuggingEnabled(EnvUtils.isDebug());
		/*
			功能统一在这里提供：
			1. 登录 --
				a. 先判断是否登录， 已登录--- 直接给h5同步token等信息
								 未登录 --- 回调需要登录
			2. 分享 --
				a. 分享到微信
			3. 支付完成 --
				a. 回调支付结果
		 */
		subscribe(new AbsAuthEvent() {
			@Override
			public void call(Context context, boolean showLogin) {
				// The SDK event is reposted to the view's queue, so the login check and the
				// callbacks run on the UI thread.
				post(() -> handleAuth(showLogin));
			}

			/**
			 * 根据登录状态同步登录信息或请求登录
			 */
			private void handleAuth(boolean showLogin) {
				// Three cases: when logged in, login info is fetched and synced; when logged out
				// and showLogin is true, the host is asked to log in, and nothing happens without
				// a callback; when logged out and showLogin is false, login info is still fetched
				// and synced.
				if (LoginManager.isLogin())
					YouzanUrlConfig.requestLoginInfo(this::onLoginInfoReady);
				else if (showLogin) {
					if(loginCallback != null)
						loginCallback.onNeedLogin();
				}
				else
					YouzanUrlConfig.requestLoginInfo(this::onLoginInfoFetched);
			}

			private void onLoginInfoReady(YouzanUrlConfig.LoginInfo loginInfo) {
				syncLogin(loginInfo);
			}

			private void onLoginInfoFetched(YouzanUrlConfig.LoginInfo loginInfo) {
				syncLogin(loginInfo);
			}
		});
		subscribe(new AbsShareEvent() {
			@Override
			public void call(Context context, GoodsShareModel data) {
				// The share goes out only when WeChat is installed; otherwise the event is
				// dropped, but sharePlatform is still cleared.
				IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
				boolean wxInstalled = msgApi.isWXAppInstalled();
				if (wxInstalled) {
					Map<String, String> shareMap = new HashMap<>();
					// Example: after setSharePlatform("WechatMoments"), one share uses
					// "WechatMoments", and the next one falls back to "Wechat".
					shareMap.put("platform", TextUtils.isEmpty(sharePlatform) ? "Wechat" : sharePlatform);
					shareMap.put("from", "有赞");
					shareMap.put("title", data.getTitle());
					shareMap.put("content", data.getDesc());
					shareMap.put("img", data.getImgUrl());
					shareMap.put("url", data.getLink());
					shareMap.put("type", ShareManager.DEFAULT_SHARE_TYPE);
					// The event context is cast to Activity, so it must be one, or this throws
					// ClassCastException.
					ShareManager.with((Activity) context).share(shareMap);
				}
				sharePlatform = "";
			}
		});
		subscribe(new AbsPaymentFinishedEvent() {
			@Override
			public void call(Context context, TradePayFinishedModel model) {
				// A payment event with a null model is ignored.
				if (payCallback != null && model != null)
					payCallback.onPayFinished(model.getStatus(), model.getTid(), model.getPayType());
			}
		});
		/*
			（收到商户登录事件，假定事件中已经带上所需的登录信息，尝试登录，并把相应的信息同步给H5）
		 */
		ObserverManager.register(this, "YOUZAN_LOGIN_SUCCESS");
	}

	@Override
	public void loadUrl(String url) {
		// Overridden only to log each URL loaded, including the ones loaded from onPageFinished.
		super.loadUrl(url);
		LogManager.print(TAG, "loadUrl: " + url);
	}

	/**
	 * loginInfo must not be null; its three fields are copied into a new token, which goes both to
	 * the SDK-wide sync and to this browser's sync.
	 */
	public void syncLogin(YouzanUrlConfig.LoginInfo loginInfo) {
		YouzanToken youzanToken = new YouzanToken();
		youzanToken.setAccessToken(loginInfo.accessToken);
		youzanToken.setCookieKey(loginInfo.cookieKey);
		youzanToken.setCookieValue(loginInfo.cookieValue);
		YouzanSDK.sync(getContext(), youzanToken);
		sync(youzanToken);
	}

	/**
	 * Substring match: returns true if url contains any entry of the "YZShopsDetail" config array,
	 * so an entry "detail" matches any URL containing "detail"; an empty url or a missing or empty
	 * array gives false.
	 */
	public boolean isShopsDetailUrl(String url) {
		if (TextUtils.isEmpty(url))
			return false;
		String[] strShopsDetail = YouzanUrlConfig.getStringArray("YZShopsDetail");
		if (strShopsDetail != null && strShopsDetail.length > 0) {
			for (String shop : strShopsDetail) {
				if (url.contains(shop))
					return true;
			}
		}
		return false;
	}

	/**
	 * Same substring rule as isShopsDetailUrl, checked against the "YZOrderScrreen" config array.
	 */
	public boolean isOrderScreenUrl(String url) {
		if (TextUtils.isEmpty(url))
			return false;
		String[] orderScreen = YouzanUrlConfig.getStringArray("YZOrderScrreen");
		if (orderScreen != null && orderScreen.length > 0) {
			for (String shop : orderScreen) {
				if (url.contains(shop))
					return true;
			}
		}
		return false;
	}

	public void release() {
		ObserverManager.unregister(this);
	}

	@Override
	public void notify(ObserverData event) {
		// Events without a name are ignored; a login event is acted on only when its data is a
		// LoginInfo, a check that also rejects null.
		if (event == null || event.name == null)
			return;
		switch (event.name) {
			case "YOUZAN_LOGIN_SUCCESS":
				if (event.data != null && event.data instanceof YouzanUrlConfig.LoginInfo)
					post(() -> handleLoginEvent(event));
				break;
		}
	}

	private void handleLoginEvent(ObserverData event) {
		YouzanUrlConfig.LoginInfo loginInfo = (YouzanUrlConfig.LoginInfo) event.data;
		syncLogin(loginInfo);
	}

	public void setOnNeedLoginCallback(NeedLoginCallback callback) {
		loginCallback = callback;
	}

	public void setOnPayFinishedCallback(PayFinishedCallback callback) {
		payCallback = callback;
	}

	public void setOnShouldOverrideUrlLoadingCallback(UrlOverrideCallback callback) {
		urlOverrideCallback = callback;
	}

	public void setOnPageFinishedCallback(PageFinishedCallback callback) {
		this.pageFinishedCallback = callback;
	}

	public void setOnSetTitleCallback(TitleCallback callback) {
		this.titleCallback = callback;
	}

	public void setSharePlatform(String sharePlatform) {
		this.sharePlatform = sharePlatform;
	}

	public interface TitleCallback {
		void setTitle(String title);
	}

	public interface PageFinishedCallback {
		void onPageFinished(WebView view, String url);
	}

	public interface UrlOverrideCallback {
		boolean shouldOverrideUrlLoading(WebView view, String url);
	}

	public interface PayFinishedCallback {
		void onPayFinished(int status, String tid, int payType);
	}

	public interface NeedLoginCallback {
		void onNeedLogin();
	}

}
