/*
 * Runs the login page inside the host activity. When the view is created it reports that the page
 * opened, applies page and window settings chosen by screen orientation, and installs a
 * OneKeyLoginLayout as the content. The layout calls back through the OneKeyLoginListener methods,
 * and each of them forwards a code to the LoginUiConfig action listener when one is set. terminal
 * is the shared exit path: it releases the UiRegister views and finishes the activity with a
 * transition picked from settings. autoFinish and otherLoginFinish are read once, at construction.
 */
package com.mob.secverify.ui;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mob.secverify.LoginUiConfig;
import com.mob.secverify.ResourceFinder;
import com.mob.secverify.ResourcePrefix;
import com.mob.secverify.callback.AuthActivityCallback;
import com.mob.secverify.callback.OneKeyLoginListener;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.mob.secverify.ui.component.OneKeyLoginLayout;
import com.mob.secverify.util.PageUtils;

public class FkOneKeyLoginPage extends BasePage implements OneKeyLoginListener {
	
	private static final String TAG = "FkOneKeyLoginPage";
	
	private PageSettings settings;
	/**
	 * The true default is always overwritten by both constructors from LoginUiConfig, so changing
	 * the config later does not affect a page already built.
	 */
	private boolean autoFinish = true;
	private boolean otherLoginFinish = true;
	private OneKeyLoginLayout oneKeyLoginLayout;
	private VerifyResult verifyResult;
	private String fakeNum;
	private String operatorName;
	/**
	 * Carries the checkbox state across refresh; it keeps its last value (initially false) if no
	 * layout existed to read from.
	 */
	private boolean restoreCheckboxState = false;
	/**
	 * First child of the window's content frame; clicks on it can cancel login when the
	 * dialog-background-close setting is on.
	 */
	private ViewGroup contentView;
	
	public FkOneKeyLoginPage() {
		autoFinish = LoginUiConfig.getInstance().isAutoFinish();
		otherLoginFinish = LoginUiConfig.getInstance().isOtherLoginAutoFinish();
	}
	
	public FkOneKeyLoginPage(String fakeNum) {
		autoFinish = LoginUiConfig.getInstance().isAutoFinish();
		otherLoginFinish = LoginUiConfig.getInstance().isOtherLoginAutoFinish();
		this.fakeNum = fakeNum;
	}
	
	@Override
	protected void onViewCreated() {
		// CODE_OPENED is reported before any setup, so the listener receives it even when activity
		// is null and nothing else runs.
		if (LoginUiConfig.getInstance().getActionListener() != null) {
			LoginUiConfig.getInstance().getActionListener().onAction(AuthActivityCallback.CODE_OPENED, null);
		}
		PageUtils.setupActivity(activity);
		if (activity != null) {
			// Settings are chosen by the current orientation value, so portrait and landscape may
			// load different settings.
			settings = PageUtils.loadPageSettings(activity.getResources().getConfiguration().orientation);
			PageUtils.applyPageSettings(activity, settings);
			PageUtils.setupWindow(activity);
			PageUtils.applyWindowSettings(activity, settings);
			// When settings are null or not immersive, on API 21 and above the window stops
			// drawing the system bar backgrounds.
			if (!(settings != null && settings.isImmersiveTheme())) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				}
			}
			ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
			contentView = (ViewGroup) viewGroup.getChildAt(0);
			if (contentView != null) {
				contentView.setOnClickListener(this);
			}
			addView();
		}
		
	}
	
	private void addView() {
		// operatorName and fakeNum are read here, so setOperatorName must run before the view is
		// created for the name to reach the layout.
		oneKeyLoginLayout = new OneKeyLoginLayout(activity, operatorName, fakeNum, this);
		// Replacing the content view discards the earlier child, so the click target is looked up
		// and wired again below.
		activity.setContentView(oneKeyLoginLayout);
		// Skipped for both null and empty strings.
		if (!TextUtils.isEmpty(fakeNum)) {
			oneKeyLoginLayout.setFakeNum(fakeNum);
		}
		if (activity != null) {
			ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
			contentView = (ViewGroup) viewGroup.getChildAt(0);
			if (contentView != null) {
				contentView.setOnClickListener(this);
			}
		}
	}
	
	@Override
	protected boolean onLeftEvent() {
		cancelLogin();
		return true;
	}
	
	@Override
	protected void onError(Throwable throwable) {
		if (LoginUiConfig.getInstance().getActionListener() != null) {
			LoginUiConfig.getInstance().getActionListener().onAction(AuthActivityCallback.CODE_THROWABLE, throwable);
		}
	}
	
	@Override
	protected int getContentViewId() {
		return ResourceFinder.getInstance().getResId(ResourceFinder.getInstance().getGlobalR(),
				ResourcePrefix.getPrefix() + "_page_one_key_login");
	}
	
	public void setVerifyResult(VerifyResult verifyResult) {
		this.verifyResult = verifyResult;
	}
	
	
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	
	@Override
	protected void getTitleStyle(TitleStyle style) {
	
	}
	
	@Override
	public void cancelLogin() {
		if (LoginUiConfig.getInstance().getActionListener() != null) {
			LoginUiConfig.getInstance().getActionListener().onAction(AuthActivityCallback.CODE_CANCEL_LOGIN, null);
		}
		terminal();
	}
	
	@Override
	public void login() {
		if (LoginUiConfig.getInstance().getActionListener() != null) {
			LoginUiConfig.getInstance().getActionListener().onAction(AuthActivityCallback.CODE_LOGIN, verifyResult);
		}
		if (autoFinish) {
			terminal();
		}
	}
	
	@Override
	public String getFakeNumber() {
		if (LoginUiConfig.getInstance().getActionListener() != null) {
			LoginUiConfig.getInstance().getActionListener().onAction(AuthActivityCallback.CODE_SHOW_PHONE, fakeNum);
		}
		return fakeNum;
	}
	
	@Override
	public void doOtherLogin() {
		if (LoginUiConfig.getInstance().getActionListener() != null) {
			LoginUiConfig.getInstance().getActionListener().onAction(AuthActivityCallback.CODE_OTHER_LOGIN, null);
		}
		if (otherLoginFinish) {
			terminal();
		}
	}
	
	/**
	 * The UiRegister release always happens first, so custom views are dropped even when a null
	 * activity or null settings stops the finish.
	 */
	public void terminal() {
		UiRegister.getInstance().release();
		if (activity == null) {
			return;
		}
		if (settings == null) {
			return;
		}
		// finish comes before overridePendingTransition, as Android requires the override right
		// after finish for the exit animation to apply.
		activity.finish();
		// A custom animation pair wins. Otherwise the first true preset applies, in the order
		// translate, right, bottom, zoom, fade; if both translate and fade are set, translate is
		// used. With none set, the system default transition plays.
		if (settings.hasFinishActivityAnim()) {
			activity.overridePendingTransition(settings.getFinishInAnim(), settings.getFinishOutAnim());
		} else {
			if (settings.isTranslateAnim()) {
				activity.overridePendingTransition(ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_translate_in"),
						ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_translate_out"));
			} else if (settings.isRightTranslateAnim()) {
				activity.overridePendingTransition(ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_translate_right_in"),
						ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_translate_left_out"));
			} else if (settings.isBottomTranslateAnim()) {
				activity.overridePendingTransition(ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_translate_bottom_in"),
						ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_translate_bottom_out"));
			} else if (settings.isZoomAnim()) {
				activity.overridePendingTransition(ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_zoom_in"),
						ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_zoom_out"));
			} else if (settings.isFadeAnim()) {
				activity.overridePendingTransition(ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_fade_in"),
						ResourceFinder.getInstance().getIdForAnim(activity, ResourcePrefix.getPrefix() + "_fade_out"));
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		UiRegister.getInstance().release();
		if (oneKeyLoginLayout != null &&
				oneKeyLoginLayout.getLoginAdapter() != null) {
			oneKeyLoginLayout.getLoginAdapter().onDestroy();
		}
		CommonProgressDialog.dismissProgressDialog();
		if (LoginUiConfig.getInstance().getActionListener() != null) {
			LoginUiConfig.getInstance().getActionListener().onAction(AuthActivityCallback.CODE_CLOSED, null);
		}
	}
	
	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		// Only the key-up of back cancels, so one press cancels once; the key-down goes to the
		// base class.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
			cancelLogin();
			return true;
		}
		return super.onKeyEvent(keyCode, event);
	}
	
	/**
	 * Saves the checkbox before onCreate rebuilds the layout, restores it on the new layout, then
	 * resumes the adapter through onResume.
	 */
	public void refresh() {
		if (oneKeyLoginLayout != null) {
			restoreCheckboxState = oneKeyLoginLayout.getCheckboxState();
		}
		onCreate();
		if (oneKeyLoginLayout != null) {
			oneKeyLoginLayout.resetCheckboxState(restoreCheckboxState);
		}
		onResume();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (oneKeyLoginLayout != null &&
				oneKeyLoginLayout.getLoginAdapter() != null) {
			oneKeyLoginLayout.getLoginAdapter().onResume();
		}
	}
	
	@Override
	protected void onViewClicked(View v) {
		super.onViewClicked(v);
		int id = v.getId();
		// Only a click on the content view itself cancels, and only when settings allow closing by
		// background click.
		if (contentView != null && id == contentView.getId()) {
			if (settings != null && settings.isDialogBackgroundClickClose()) {
				cancelLogin();
			}
		}
	}
	
}
