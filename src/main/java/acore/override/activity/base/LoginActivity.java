/*
 * Shared base for the login, registration and password pages. It sets up the layout with a back
 * button and optional status-bar padding, and checks inputs. It also toggles password visibility,
 * limits phone length by country code and runs the resend countdown. It opens the country picker,
 * whose result the subclass receives in onActivityResult under REQUEST_COUNTRY_CODE.
 */
package acore.override.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xiangha.R;

import acore.tools.Tools;
import amodule.user.activity.login.CountryListActivity;

/**
 * 登录、注册、找回密码页面的基类
 */
public class LoginActivity extends BaseAppCompatActivity {
    /** 选择国家区号的请求码 */
    public static final int REQUEST_COUNTRY_CODE = 1001;

    /**
     * Set from the argument of initLoginAvtivity; this class itself never reads it.
     */
    public Activity parentActivity;

    /** 设置布局，返回按钮关闭页面 */
    public void initLoginAvtivity(Activity activity, int level, String title, int layoutId) {
        parentActivity = activity;
        // The translucent status bar lets content draw under it; initTitle then pads the title by
        // the bar's height. The flag is set before initActivity builds the content view.
        if (Tools.isShowTitle())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Colour and top bar ids are passed as 0.
        initActivity(title, level, 0, 0, layoutId);
        View back = findViewById(R.id.user_login_leftImgBtn1);
        // Layouts without this button simply get no back handler.
        if (back != null)
            back.setOnClickListener(v -> finish());
    }

    /** 沉浸式时标题让出状态栏的高度 */
    public void initTitle() {
        View title = findViewById(R.id.linear_title_all);
        // Call this only once: each call adds the status-bar height to the current top padding
        // again.
        if (title != null && Tools.isShowTitle())
            title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + Tools.getStatusBarHeight(this), title.getPaddingRight(), title.getPaddingBottom());
    }

    /** 国家和地区（布局里的 onClick）：选中的结果交给页面的 onActivityResult */
    public void chooseCountry(View view) {
        startActivityForResult(new Intent(this, CountryListActivity.class), REQUEST_COUNTRY_CODE);
    }

    /** 把底部布局从滚动内容里移到根布局的底部 */
    public void addFooterViewToScro(View title, View footer, RelativeLayout root) {
        ((ViewGroup) footer.getParent()).removeView(footer);
        // The footer was detached just above because a view can have only one parent, so it must
        // have had one. Here it is pinned full width to the bottom of the root with a 20dp margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = Tools.getDimen(this, R.dimen.dp_20);
        root.addView(footer, params);
    }

    /**
     * 检查输入：为空，或给了长度而长度不等时不通过
     * @param showTip 不通过时是否提示 tip
     */
    public boolean isEqual(boolean showTip, String text, int length, String tip) {
        // For example, with length 11, "1380013800" (10 characters) fails. A length of 0 or less
        // only requires non-empty text.
        if (TextUtils.isEmpty(text) || (length > 0 && text.length() != length)) {
            if (showTip)
                Tools.showToast(this, tip);
            return false;
        }
        return true;
    }

    /** 显示或隐藏密码 */
    public void changePsw(EditText editText, ImageView imageView, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        imageView.setImageResource(visible ? R.drawable.z_user_login_psw_show : R.drawable.z_user_login_psw_hide);
        // Puts the cursor back at the end of the text after the display mode changes.
        editText.setSelection(editText.getText().length());
    }

    /** 手机号长度：中国大陆 11 位，其他 20 位以内 */
    public void setMaxLength(EditText editText, String countryCode) {
        // Replaces any existing filters on the field. Code "86" gives 11, and any other code,
        // including null, gives 20.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter("86".equals(countryCode) ? 11 : 20)});
    }

    /** 重新获取验证码的倒计时 */
    public void startTimeCount(final Button button) {
        button.setEnabled(false);
        // Runs 60 seconds with one-second ticks. The button stays disabled until onFinish.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds the seconds up. For example, 59,400 ms shows 60, and the label
                // never shows 0 before onFinish.
                button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        }.start();
    }
}
