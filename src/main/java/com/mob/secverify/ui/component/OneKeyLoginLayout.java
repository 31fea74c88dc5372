/*
 * Builds the one-key login screen in code as a RelativeLayout, with the page settings for the
 * activity's current orientation loaded once in the constructor. Each element is made by text or
 * an ImageView and added through place, which turns the settings' offsets into layout rules and
 * margins. Clicks go to the OneKeyLoginListener: close cancels, the login button checks the
 * agreement checkbox and shows loading before logging in, and the other link switches login.
 * Checkbox changes are reported to the action listener of LoginUiConfig, and the custom views of
 * UiRegister are moved onto this layout last.
 */
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mob.secverify.LoginUiConfig;
import com.mob.secverify.callback.AuthActivityCallback;
import com.mob.secverify.callback.OneKeyLoginListener;
import com.mob.secverify.ui.PageSettings;
import com.mob.secverify.ui.UIThemeFactory;
import com.mob.secverify.ui.UiRegister;
import com.mob.secverify.util.PageUtils;
import com.mob.secverify.util.UiValueResolver;

import java.util.Arrays;
import java.util.List;

/**
 * The one-key login page's view, built from the page settings of the current orientation: title
 * bar with close button, logo, masked number, slogan, login button, other-login link, agreement
 * checkbox and text, and the custom views of UiRegister.
 */
public class OneKeyLoginLayout extends RelativeLayout {
	/**
	 * Index 0, 1 or 2 picks the same operator here, in SLOGANS and in the agreement terms of
	 * agreementText.
	 */
	private static final String[] OPERATORS = {"CMCC", "CUCC", "CTCC"};
	private static final String[] SLOGANS = {"中国移动提供认证服务", "中国联通提供认证服务", "天翼账号提供认证服务"};

	private final Activity activity;
	private final PageSettings settings;
	private final TextView numberView;
	private CheckBox checkbox;
	private LoginAdapter loginAdapter;

	public OneKeyLoginLayout(Activity activity, String operatorName, String fakeNum, final OneKeyLoginListener listener) {
		super(activity);
		this.activity = activity;
		settings = PageUtils.loadPageSettings(activity.getResources().getConfiguration().orientation);
		PageSettings s = settings;
		// indexOf gives -1 for an unknown or null name, which max turns into 0, so the first
		// operator's slogan and terms are used; "CUCC" gives 1.
		int operator = Math.max(0, Arrays.asList(OPERATORS).indexOf(operatorName));
		setBackgroundDrawable(s.getBackgroundImg());

		// The title height is the theme's default dimension, not a page setting.
		int titleHeight = UiValueResolver.getDimension(UIThemeFactory.DEFAULT_NAV_CLOSE_IMG_HEIGHT);
		TextView nav = text(s.getNavText(), s.getNavTextColor(), s.getNavTextSize(), s.isNavTextBold());
		nav.setGravity(Gravity.CENTER);
		if (!s.isNavTransparent()) {
			nav.setBackgroundColor(s.getNavColor());
		}
		// With offsets 0, 0 and UNDEFINE, place gives a left and top margin of 0, so the bar spans
		// the top edge.
		place(nav, ViewGroup.LayoutParams.MATCH_PARENT, titleHeight, 0, 0, UIThemeFactory.UNDEFINE, UIThemeFactory.UNDEFINE, false, s.isNavHidden());
		TextView close = text("关闭", s.getNavTextColor(), s.getNavTextSize(), false);
		close.setGravity(Gravity.CENTER);
		close.setBackgroundDrawable(s.getNavCloseImg());
		close.setOnClickListener(v -> listener.cancelLogin());
		// the close button sits at the left unless an offset says otherwise
		int closeX = s.getNavCloseImgOffsetX() < 0 && s.getNavCloseImgOffsetRightX() < 0 ? 0 : s.getNavCloseImgOffsetX();
		// With both X offsets unset closeX is 0 and the button sits left; with only a right offset
		// closeX stays negative, so place aligns it to the right edge. It hides with the title bar
		// or on its own.
		place(close, s.getNavCloseImgWidth(), s.getNavCloseImgHeight(), closeX, s.getNavCloseImgOffsetY(),
				s.getNavCloseImgOffsetRightX(), UIThemeFactory.UNDEFINE, false, s.isNavHidden() || s.isNavCloseImgHidden());

		ImageView logo = new ImageView(activity);
		logo.setImageDrawable(s.getLogoImg());
		place(logo, s.getLogoWidth(), s.getLogoHeight(), s.getLogoOffsetX(), s.getLogoOffsetY(), s.getLogoOffsetRightX(),
				s.getLogoOffsetBottomY(), s.isLogoAlignParentRight(), s.isLogoHidden());
		numberView = text(fakeNum, s.getNumberColor(), s.getNumberSize(), s.isNumberBold());
		place(numberView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, s.getNumberOffsetX(), s.getNumberOffsetY(), s.getNumberOffsetRightX(),
				s.getNumberOffsetBottomY(), s.isNumberAlignParentRight(), s.isNumberHidden());
		place(text(SLOGANS[operator], s.getSloganTextColor(), s.getSloganTextSize(), s.isSloganTextBold()), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				s.getSloganOffsetX(), s.getSloganOffsetY(), s.getSloganOffsetRightX(), s.getSloganOffsetBottomY(),
				s.isSloganAlignParentRight(), s.isSloganHidden());

		TextView login = text(s.getLoginBtnText(), s.getLoginBtnTextColor(), s.getLoginBtnTextSize(), s.isLoginBtnTextBold());
		login.setGravity(Gravity.CENTER);
		login.setBackgroundDrawable(s.getLoginBtnImg());
		login.setOnClickListener(v -> {
			// Only a visible, unchecked checkbox blocks login, with the app's toast or a short one
			// made from the hint text.
			if (checkbox.getVisibility() == VISIBLE && !checkbox.isChecked()) {
				Toast toast = s.getAgreementUncheckToast();
				(toast != null ? toast : Toast.makeText(activity, s.getAgreementUncheckHintText(), Toast.LENGTH_SHORT)).show();
				return;
			}
			showLoading();
			listener.login();
		});
		place(login, s.getLoginBtnWidth(), s.getLoginBtnHeight(), s.getLoginBtnOffsetX(), s.getLoginBtnOffsetY(),
				s.getLoginBtnOffsetRightX(), s.getLoginBtnOffsetBottomY(), s.isLoginBtnAlignParentRight(), s.isLoginBtnHidden());

		TextView other = text(s.getSwitchAccText(), s.getSwitchAccColor(), s.getSwitchAccTextSize(), s.isSwitchAccTextBold());
		other.setOnClickListener(v -> listener.doOtherLogin());
		place(other, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, s.getSwitchAccOffsetX(), s.getSwitchAccOffsetY(), s.getSwitchAccOffsetRightX(),
				s.getSwitchAccOffsetBottomY(), s.isSwitchAccAlignParentRight(), s.isSwitchAccHidden());

		LinearLayout agreementRow = new LinearLayout(activity);
		agreementRow.setGravity(Gravity.CENTER_VERTICAL);
		checkbox = new CheckBox(activity);
		checkbox.setButtonDrawable(s.getCheckboxImg());
		checkbox.setChecked(s.getCheckboxDefaultState());
		// Scaling applies only when both factors are positive, so an unset or zero factor keeps
		// the default size.
		if (s.getCheckboxScaleX() > 0 && s.getCheckboxScaleY() > 0) {
			checkbox.setScaleX(s.getCheckboxScaleX());
			checkbox.setScaleY(s.getCheckboxScaleY());
		}
		checkbox.setVisibility(s.isCheckboxHidden() ? GONE : VISIBLE);
		// Every check change, including the user's and resetCheckboxState's, is reported as the
		// privacy checkbox action.
		checkbox.setOnCheckedChangeListener((button, checked) -> action(AuthActivityCallback.CODE_PRIVACY_CHECKBOX_CHANGED, checked));
		agreementRow.addView(checkbox);
		TextView agreement = text(agreementText(operator), s.getAgreementBaseTextColorId(), s.getAgreementTextSize(), s.isAgreementTextBold());
		agreement.setGravity(s.isAgreementGravityLeft() ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL);
		agreement.setVisibility(s.isAgreementHidden() ? GONE : VISIBLE);
		agreementRow.addView(agreement);
		// The row itself is never hidden; checkbox and text hide on their own, so hiding both
		// leaves an empty row.
		place(agreementRow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, s.getAgreementOffsetX(), s.getAgreementOffsetY(), s.getAgreementOffsetRightX(),
				s.getAgreementOffsetBottomY(), s.isAgreementAlignParentRight(), false);

		// Added after the built views, the custom views lie on top of them in this RelativeLayout.
		addCustomViews(UiRegister.getInstance().getCustomizedViewList());
		addCustomViews(UiRegister.getInstance().getTitleBarCustomizedViewList());

		// newInstance needs an accessible no-argument constructor; any failure stops construction
		// with IllegalStateException.
		Class<? extends LoginAdapter> adapterClass = LoginUiConfig.getInstance().getAdapterClass();
		if (adapterClass != null) {
			try {
				loginAdapter = adapterClass.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The text of the operator's terms with the app's own agreements that have a name. */
	private CharSequence agreementText(int operator) {
		PageSettings s = settings;
		// A complete text from the settings is used as is, with no operator link or custom
		// agreements.
		if (s.getAgreementText() != null) {
			return s.getAgreementText();
		}
		SpannableStringBuilder text = new SpannableStringBuilder(s.getAgreementTextStart());
		String[] terms = {s.getAgreementCmccText(), s.getAgreementCuccText(), s.getAgreementCtccText()};
		// Only the current operator's term is linked; operator 2 links the third term.
		link(text, terms[operator], s.getAgreementColor());
		String[] ands = {s.getAgreementTextAnd1(), s.getAgreementTextAnd2(), s.getAgreementTextAnd3()};
		String[] names = {s.getCusAgreementName1(), s.getCusAgreementName2(), s.getCusAgreementName3()};
		int[] colors = {s.getCusAgreementColor1(), s.getCusAgreementColor2(), s.getCusAgreementColor3()};
		// Each custom agreement with a non-empty name adds its joining text and a coloured link;
		// with only name 2 set, the text is start, operator term, and2, name2, end.
		for (int i = 0; i < names.length; i++) {
			if (!TextUtils.isEmpty(names[i])) {
				text.append(ands[i]);
				link(text, names[i], colors[i]);
			}
		}
		return text.append(s.getAgreementTextEnd());
	}

	private void link(SpannableStringBuilder text, String name, int color) {
		int start = text.length();
		text.append(name);
		// The spans cover only the appended name, from the length before the append to the length
		// after.
		text.setSpan(new ForegroundColorSpan(color), start, text.length(), 0);
		if (settings.isAgreementTextWithUnderLine()) {
			text.setSpan(new UnderlineSpan(), start, text.length(), 0);
		}
	}

	private TextView text(CharSequence value, int color, int sizePx, boolean bold) {
		TextView view = new TextView(activity);
		view.setText(value);
		view.setTextColor(color);
		// Sizes from the settings are pixels, so COMPLEX_UNIT_PX keeps them from being scaled
		// again as sp.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
		view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
		return view;
	}

	/**
	 * Places a view by its offsets: UNDEFINE (-1) leaves an offset unused; without a horizontal
	 * offset the view is centred, without a vertical one it is at the top.
	 */
	private void place(View view, int width, int height, int x, int y, int rightX, int bottomY, boolean right, boolean hidden) {
		LayoutParams lp = new LayoutParams(width, height);
		// Right alignment wins when asked or when only a right offset is set: x=-1, rightX=24
		// gives ALIGN_PARENT_RIGHT with rightMargin 24, and right=true with rightX=-1 gives margin
		// 0.
		if (right || x < 0 && rightX >= 0) {
			lp.addRule(ALIGN_PARENT_RIGHT);
			lp.rightMargin = Math.max(rightX, 0);
		} else if (x >= 0) {
			lp.leftMargin = x;
		} else {
			lp.addRule(CENTER_HORIZONTAL);
		}
		// Bottom alignment needs y unset and bottomY set: y=-1, bottomY=40 gives bottomMargin 40,
		// while y=-1, bottomY=-1 gives topMargin 0.
		if (y < 0 && bottomY >= 0) {
			lp.addRule(ALIGN_PARENT_BOTTOM);
			lp.bottomMargin = bottomY;
		} else {
			lp.topMargin = Math.max(y, 0);
		}
		// Hidden views are still added, as GONE, so they take no space.
		view.setVisibility(hidden ? GONE : VISIBLE);
		addView(view, lp);
	}

	private void addCustomViews(List<View> views) {
		if (views != null) {
			for (View view : views) {
				// A view that already has a parent cannot be added again, so it is first taken
				// from its old parent, such as the layout of a page built before.
				detach(view);
				addView(view);
			}
		}
	}

	private static void detach(View view) {
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	private void showLoading() {
		UiRegister register = UiRegister.getInstance();
		if (register.isLoadingViewHidden()) {
			return;
		}
		View loading = register.getLoadingView();
		// Without a custom loading view the shared progress dialog is shown; a custom one is added
		// last so it lies above the other children.
		if (loading == null) {
			CommonProgressDialog.showProgressDialog(activity);
		} else {
			detach(loading);
			addView(loading);
		}
	}

	private static void action(int code, Object data) {
		// The listener is read at each call, so nothing is reported while none is set.
		AuthActivityCallback listener = LoginUiConfig.getInstance().getActionListener();
		if (listener != null) {
			listener.onAction(code, data);
		}
	}

	/**
	 * Null when LoginUiConfig names no adapter class.
	 */
	public LoginAdapter getLoginAdapter() {
		return loginAdapter;
	}

	public boolean getCheckboxState() {
		return checkbox.isChecked();
	}

	public void resetCheckboxState(boolean checked) {
		checkbox.setChecked(checked);
	}

	/**
	 * Replaces the masked number shown, keeping the view's style and place.
	 */
	public void setFakeNum(String fakeNum) {
		numberView.setText(fakeNum);
	}
}
