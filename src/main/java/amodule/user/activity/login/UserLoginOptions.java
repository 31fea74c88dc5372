/*
 * Entry screen for the available login methods. It installs a loading handler that gets both this
 * activity and parentActivity. It shows the mz_login_layout row only when the channel string or
 * Build.BRAND matches the literal it is compared with, and it always hides the xm_login_layout
 * row. When the immersive title is on, it pushes the title and back image below the status bar.
 * goXianghaLogin opens UserLogin.
 */
package amodule.user.activity.login;

import acore.override.activity.base.LoginActivity;
import acore.tools.ChannelUtil;
import acore.tools.Tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.xiangha.R;

/**
 * 显示快速登录方式和账号登录入口
 *
 */
public class UserLoginOptions extends LoginActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initLoginAvtivity(this, 4, null, R.layout.a_my_user_login_options);
        loadManager.setLoading("登录入口", new LoginOptionsLoadingListener(this,parentActivity));
        //魅族渠道或魅族机型显示魅族登录
        if ("developer.meizu.com".equals(ChannelUtil.getChannel(this))||android.os.Build.BRAND.equals("Meizu"))
            findViewById(R.id.mz_login_layout).setVisibility(View.VISIBLE);
        //隐藏小米登录
        findViewById(R.id.xm_login_layout).setVisibility(View.GONE);

        adjustTitlePadding();
    }

    //显示沉浸式标题时，按状态栏高度调整标题和返回按钮的padding，避免被状态栏遮住
    private void adjustTitlePadding(){
        if (Tools.isShowTitle()){
            int mainPadding = Tools.getDimen(this, R.dimen.dp_30);
            int leftPadding = Tools.getDimen(this, R.dimen.dp_35);
            int rightPadding = Tools.getDimen(this, R.dimen.dp_45);

            // Example: with a 24 px status bar and dp_30 resolving to 30 px, backHeight is 54. The
            // title gets 54 px of top padding and dp_35 on each side.
            int backHeight = Tools.getStatusBarHeight(this) + mainPadding;
            findViewById(R.id.linear_title_all).setPadding(leftPadding, backHeight, leftPadding, 0);

            final int backPadding = Tools.getDimen(this, R.dimen.dp_5);
            final int backMarginTop = Tools.getDimen(this, R.dimen.dp_3);

            ImageView imgLeft = (ImageView) findViewById(R.id.user_login_leftImgBtn1);
            // The new params replace the image's old ones, so any RelativeLayout rules it had are
            // dropped. Only width dp_45 and height backHeight remain.
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(rightPadding, backHeight);
            imgLeft.setLayoutParams(params);
            // The top padding is recomputed from the status bar height plus dp_3, e.g. 24 + 3 = 27
            // px, so the icon sits just below the bar.
            imgLeft.setPadding(backPadding, Tools.getStatusBarHeight(this) + backMarginTop, backPadding, 0);
        }
    }

    /**
     * 去账号登录页面
     */
    public void goXianghaLogin(View view){
        // The single View parameter matches the form Android requires for an android:onClick
        // handler named in a layout. The view itself is not used.
        Intent intent = new Intent(this, UserLogin.class);
        startActivity(intent);
    }
}
