/*
 * Login screen for an account and password. initView finds the views, moves the footer into the
 * scroll area and sizes its margins. bindListeners attaches listener objects for login, forgotten
 * password and quick login, and each one gets the activity. login() checks both fields before it
 * passes them to LoginManager. onCreate must run initView before bindListeners because the
 * listeners are set on buttons that initView looks up.
 */
package amodule.user.activity.login;

import acore.logic.LoginManager;
import acore.override.activity.base.LoginActivity;
import acore.tools.Tools;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiangha.R;

public class UserLogin extends LoginActivity implements android.view.View.OnClickListener {

    private LinearLayout titleLayout;
    private LinearLayout footerLayout;

    public EditText accountInput;
    public EditText passwordInput;
    private ImageView showPwdImage;

    public Button loginButton;
    public TextView forgetPwdView;
    public TextView quickLoginView;

    private boolean passwordVisible = false;//是否显示密码标志位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initLoginAvtivity(this, 4, null, R.layout.a_my_user_login);
        initView();
        bindListeners();
        initTitle();
    }

    public void initView(){
        titleLayout = (LinearLayout)findViewById(R.id.linear_title_all);
        footerLayout = (LinearLayout)findViewById(R.id.user_login_footer);
        accountInput = (EditText)findViewById(R.id.user_login_account);
        passwordInput = (EditText) findViewById(R.id.user_login_password);
        loginButton = (Button)findViewById(R.id.user_login_btn);
        forgetPwdView = (TextView)findViewById(R.id.user_login_forget_pwd);
        quickLoginView = (TextView)findViewById(R.id.user_login_quick);

        this.addFooterViewToScro(titleLayout, footerLayout, rootLayout);
        // Both side margins use the dp_35 dimension, and top and bottom are zero. The params are
        // changed in place without setLayoutParams, which still works here because the first
        // layout pass has not run yet.
        int d = Tools.getDimen(this, R.dimen.dp_35);
        // The margins apply to the params the footer holds after addFooterViewToScro. The cast
        // throws ClassCastException unless those are RelativeLayout params.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) footerLayout.getLayoutParams();
        param.setMargins(d, 0, d, 0);

        showPwdImage = (ImageView) findViewById(R.id.iv_login_newPsw);
        showPwdImage.setOnClickListener(this);
    }

    /**
     * Must follow initView, otherwise loginButton, forgetPwdView and quickLoginView are null and
     * setOnClickListener fails.
     */
    private void bindListeners(){
        loginButton.setOnClickListener(new UserLoginClickListener(this));
        forgetPwdView.setOnClickListener(new ForgetPwdClickListener(this));
        quickLoginView.setOnClickListener(new QuickLoginClickListener(this));
    }

    /**
     * Reads both fields as plain strings and checks them in order with isEqual. Because of &&, the
     * password check runs only if the account check passes. Only when both pass is the progress
     * bar shown and loginByAccount started.
     */
    final void login() {
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (this.isEqual(true, account, 0, "帐号不能为空")&& this.isEqual(true, password, 0, "密码不能为空")) {
            loadManager.showProgressBar();
            LoginManager.loginByAccount(this, account, password);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the show-password icon is routed here; the other buttons have their own
            // listener objects.
            case R.id.iv_login_newPsw:
                passwordVisible = !passwordVisible;
                changePsw(passwordInput,showPwdImage,passwordVisible);
                break;
        }
    }

}
