/*
 * Hosts the mall home page in a YZWebView, inside an activity with a title bar, a cart icon and an
 * order icon. onCreate wires the web view's callbacks to this activity and hands the home URL to
 * the load manager, which starts the load; onPageLoaded ends the loading state. Every link the
 * home page tries to follow opens in a new YouzanWebActivity, so this web view stays on the home
 * page. The cart and order icons take a URL from the "dsUrlList" switch data first, then the URL
 * config, then a fixed address. refresh() and onPageLoaded share the pendingScrollTop flag to
 * scroll back to the top after a reload.
 */
package third.youzan;

import acore.logic.AppCommon;
import acore.logic.LoginManager;
import acore.logic.NetDataSwitch;
import acore.logic.stat.listener.StatClickListener;
import acore.override.activity.base.BaseAppCompatActivity;
import acore.tools.MapUtils;

import amodule.main.view.ShoppingCartIcon;
import amodule.user.activity.login.UserLogin;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.xiangha.R;

public class YZMallHome extends BaseAppCompatActivity implements View.OnClickListener {
	public static final String TAG = "YZMallHome";
	/**
	 * Request code for the login screen opened from the web view; if the user is still logged out
	 * on return, onActivityResult leaves this screen through onBackPressed.
	 */
	protected static final int REQUEST_LOGIN = 2;

	protected YZWebView webView;
	private TextView titleView;
	private ShoppingCartIcon cartIcon;
	private ImageView orderIcon;
	/**
	 * Set by refresh() and cleared by onPageLoaded, so the scroll-to-top script runs once, and
	 * only after a reload started here.
	 */
	boolean pendingScrollTop;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity("", 2, 0, 0, R.layout.a_youzan_home);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		// The config URL is used first; an empty result falls back to the fixed homepage address.
		String url = YouzanUrlConfig.getUrl("homepage");
		if (TextUtils.isEmpty(url))
			url = "https://mall.example/v2/showcase/homepage?kdt_id=YOUR_KDT_ID";

		titleView = (TextView) findViewById(xh.basic.R.id.title);
		cartIcon = findViewById(R.id.shopping_cart_tip);
		cartIcon.setimage(R.drawable.z_ic_youzan_shopcat);
		cartIcon.setPoint(true);
		cartIcon.setTag(R.id.stat_tag, "购物车");
		// Click statistics are tagged with the parent activity's simple name when this activity
		// has a parent, otherwise with this class's own name.
		String parentName = getParent()!=null ? getParent().getClass().getSimpleName() : getClass().getSimpleName();
		cartIcon.setOnClickListener(new StatClickListener(parentName) {
			@Override
			public void onClicked(View v) {
				// Switch data wins: a non-empty "shopcart" entry is opened through
				// AppCommon.openUrl, and the config and fallback path is skipped.
				String scUrl = (String) MapUtils.toMap(NetDataSwitch.getInstance().getDataByKey("dsUrlList")).get("shopcart");
				if(!TextUtils.isEmpty(scUrl)) {
					AppCommon.openUrl(scUrl, true);
					return;
				}
				String cUrl = YouzanUrlConfig.getUrl("shopcart");
				if (TextUtils.isEmpty(cUrl))
					cUrl = "https://mall.example/wsctrade/cart?kdt_id=YOUR_KDT_ID";
				YouzanWebActivity.start(YZMallHome.this, cUrl);
			}
		});
		orderIcon = findViewById(R.id.iv_order);
		orderIcon.setTag(R.id.stat_tag, "订单");
		orderIcon.setOnClickListener(new StatClickListener(parentName) {
			@Override
			public void onClicked(View v) {
				// When logged out, a plain startActivity is used rather than the REQUEST_LOGIN
				// path, so no result comes back and the user has to tap again after logging in.
				if(!LoginManager.isLogin()) {
					startActivity(new Intent(YZMallHome.this, UserLogin.class));
					return;
				}
				String scUrl = (String) MapUtils.toMap(NetDataSwitch.getInstance().getDataByKey("dsUrlList")).get("order");
				if(!TextUtils.isEmpty(scUrl)) {
					AppCommon.openUrl(scUrl, true);
					return;
				}
				String cUrl = YouzanUrlConfig.getUrl("order");
				if (TextUtils.isEmpty(cUrl))
					cUrl = "https://mall.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all";
				YouzanWebActivity.start(YZMallHome.this, cUrl);
			}
		});
		findViewById(R.id.back).setOnClickListener(new StatClickListener("topbar") {
			@Override
			public void onClicked(View v) {
				onBackPressed();
			}
		});

		webView = (YZWebView) findViewById(R.id.webView);
		webView.setOnPageFinishedCallback(this::onPageLoaded);
		webView.setOnNeedLoginCallback(this::openLogin);
		webView.setOnSetTitleCallback(this::setTitleText);
		webView.setOnShouldOverrideUrlLoadingCallback(this::shouldOverrideUrl);

		// url is reassigned above, so the lambda captures this unchanged copy.
		String pageUrl = url;
		// Loading is handed to the load manager, which calls back with a view that loadPageUrl
		// ignores.
		loadManager.setLoading(view -> loadPageUrl(pageUrl, view));
	}

	private void onPageLoaded(WebView view, String url) {
		loadManager.loadOver();
		if(pendingScrollTop) {
			pendingScrollTop = false;
			// This runs after the reloaded page has finished, so the scroll applies to the new
			// document.
			webView.loadUrl("javascript:(function(){window.scroll(0, 0);})()");
		}
	}

	private void openLogin() {
		startActivityForResult(new Intent(YZMallHome.this, UserLogin.class), YZMallHome.REQUEST_LOGIN);
	}

	/**
	 * Always consumes the navigation: every link on the home page opens in a YouzanWebActivity,
	 * and this web view never navigates away.
	 */
	private boolean shouldOverrideUrl(WebView view, String url) {
		YouzanWebActivity.start(this, url);
		return true;
	}

	private void loadPageUrl(String url, View errorView) {
		webView.loadUrl(url);
	}

	private void setTitleText(String title) {
		if (this.titleView == null)
			return;
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the progress bar and reloads; the flag makes the next page finish scroll back to the
	 * top.
	 */
	public void refresh() {
		if(loadManager != null)
			loadManager.showProgressBar();
		if(webView != null) {
			webView.reload();
			pendingScrollTop = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cart count is requested again on each resume, so the badge picks up changes made in
		// screens opened from here.
		YouzanUrlConfig.requestCartCount(this::setCartCount);
	}

	private void setCartCount(int count) {
		if(cartIcon != null)
			cartIcon.setShoppingCartTip(count);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_LOGIN) {
			if (!LoginManager.isLogin())
				onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.shar_layout) {
			if (webView != null)
				webView.sharePage();
		}
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.pageCanGoBack()) {
			webView.pageGoBack();
			// Posted to the view's queue, so the title is read after the back navigation has been
			// handed to the web view rather than in the same call.
			webView.post(this::syncTitle);
		} else {
			super.onBackPressed();
		}
	}

	private void syncTitle() {
		if (webView != null) {
			setTitleText(webView.getTitle());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the web view's login observer registration.
		if (webView != null)
			webView.release();
	}
}
