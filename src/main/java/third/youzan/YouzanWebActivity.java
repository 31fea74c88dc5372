/*
 * Shows one mall URL, passed as the "url" extra by start(), in a YZWebView with back, close and
 * WeChat share buttons. A missing URL shows a toast and finishes the activity at once. Links
 * inside the page load in place, because the override callback only logs and returns false, so
 * back walks the web history before closing. After each page finish, onPageLoaded updates the
 * share and close buttons, and after the first one it clears the history. For a share to moments,
 * the platform is set on the web view just before sharePage, and the web view resets it after the
 * share event.
 */
package third.youzan;

import acore.logic.LoginManager;
import acore.override.activity.base.BaseAppCompatActivity;
import acore.tools.LogManager;
import acore.tools.ToastUtils;

import amodule.user.activity.login.UserLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.xiangha.R;

public class YouzanWebActivity extends BaseAppCompatActivity implements View.OnClickListener {
	protected static final String URL_KEY = "url";
	protected static final int REQUEST_LOGIN = 2;
	protected YZWebView webView;
	private TextView titleView;
	/**
	 * True until the first page finish; that finish clears the history and leaves the close button
	 * as onCreate set it.
	 */
	private boolean firstLoad = true;

	/**
	 * With a null context or an empty URL, nothing is started.
	 */
	public static void start(Context context, String url) {
		if (context != null && !TextUtils.isEmpty(url))
			context.startActivity(new Intent(context, YouzanWebActivity.class).putExtra(URL_KEY, url));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity("", 2, 0, 0, R.layout.activity_youzan);

		String url = getIntent().getStringExtra(URL_KEY);
		if (TextUtils.isEmpty(url)) {
			ToastUtils.show(this, "参数错误", Toast.LENGTH_SHORT);
			finish();
			return;
		}
		titleView = (TextView) findViewById(xh.basic.R.id.title);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.leftClose).setOnClickListener(this);
		findViewById(R.id.icon_wechat).setOnClickListener(this);
		findViewById(R.id.icon_wechat_comments).setOnClickListener(this);
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		findViewById(R.id.leftClose).setVisibility(View.VISIBLE);

		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		boolean wxInstalled = msgApi.isWXAppInstalled();
		// The share layout is hidden when WeChat is absent; onPageLoaded checks it again for each
		// page.
		findViewById(R.id.shar_layout).setVisibility(wxInstalled ? View.VISIBLE : View.GONE);

		webView = findViewById(R.id.webView);
		webView.setOnNeedLoginCallback(this::openLogin);
		webView.setOnSetTitleCallback(this::setTitleText);
		webView.setOnPageFinishedCallback(this::onPageLoaded);
		webView.setOnShouldOverrideUrlLoadingCallback(YouzanWebActivity::logUrlOverride);

		loadManager.setLoading(view -> loadPageUrl(url, view));
	}

	private void openLogin() {
		startActivityForResult(new Intent(this, UserLogin.class), REQUEST_LOGIN);
	}

	private void onPageLoaded(WebView view, String url) {
		boolean isShopsDetailUrl = webView.isShopsDetailUrl(url);
		// Share is shown only when the URL is a shop-detail page and WeChat is installed.
		boolean showShare = isShopsDetailUrl && WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").isWXAppInstalled();
		findViewById(R.id.shar_layout).setVisibility(showShare ? View.VISIBLE : View.GONE);
		// After the first page, the close button shows only when there is web history to go back
		// to; clearing history on the first finish makes back stop at the first finished page.
		if(!firstLoad)
			findViewById(R.id.leftClose).setVisibility(webView.pageCanGoBack() ? View.VISIBLE : View.GONE);
		else
			webView.clearHistory();
		firstLoad = false;
		loadManager.loadOver();
	}

	private static boolean logUrlOverride(WebView view, String url) {
		LogManager.print("YZWebView", "shouldOverrideUrlLoading: " + url);
		// Returning false lets the default client load the link in this same view.
		return false;
	}

	private void loadPageUrl(String url, View errorView) {
		webView.loadUrl(url);
	}

	private void setTitleText(String title) {
		if(this.titleView == null)
			return;
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If the user is still logged out after returning from login, the screen is left through
		// onBackPressed.
		if (requestCode == REQUEST_LOGIN) {
			if (!LoginManager.isLogin())
				onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.icon_wechat:
				if (webView != null)
					webView.sharePage();
				break;
			case R.id.icon_wechat_comments:
				if (webView != null) {
					webView.setSharePlatform("WechatMoments");
					webView.sharePage();
				}
				break;
			case R.id.back:
				onBackPressed();
				break;
			case R.id.leftClose:
				// Close finishes the activity whatever the web history, unlike back.
				finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.pageCanGoBack()) {
			webView.pageGoBack();
			webView.post(this::syncTitle);
		}else {
			super.onBackPressed();
		}
	}

	private void syncTitle() {
		if(webView != null) {
			setTitleText(webView.getTitle());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null)
			webView.release();
	}
}
