package com.mob.secverify.callback;

/**
 * 本机号一键登录接口
 */
public interface OneKeyLoginListener {

    /**
     * 登录
     */
    public void login();

    /**
     * 其他登录方式
     */
    public void doOtherLogin();

    /**
     * 获取脱敏手机号
     */
    public String getFakeNumber();

    /**
     * 取消登录
     */
    public void cancelLogin();
}
