package amodule.user.activity.login;

import com.mob.secverify.ui.component.LoginAdapter;

/**
 * 一键登录页的适配器，由SecVerifyHelper交给SDK
 */
public class SecVerifyLoginAdapter extends LoginAdapter {
}
