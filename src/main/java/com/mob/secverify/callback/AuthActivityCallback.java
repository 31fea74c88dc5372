package com.mob.secverify.callback;

/**
 * 授权页事件回调，针对一键登录或者取号功能，如果前端UI需要有字段变化，则需要监听授权页UI界面状态的回调
 */
public interface AuthActivityCallback {

    /**授权页打开成功*/
    int CODE_OPENED = 0;

    /**授权页显示手机号*/
    int CODE_SHOW_PHONE = 1;

    /**登录按钮的点击事件*/
    int CODE_LOGIN = 2;

    /**别的登录方式按钮的点击事件*/
    int CODE_OTHER_LOGIN = 3;

    /**取消按钮的点击事件*/
    int CODE_CANCEL_LOGIN = 4;

    /**授权页关闭*/
    int CODE_CLOSED = 5;

    /**用户协议页面打开*/
    int CODE_AGREEMENT_OPENED = 6;

    /**用户协议页面关闭*/
    int CODE_AGREEMENT_CLOSED = 7;

    /**隐私协议勾选框状态变化*/
    int CODE_PRIVACY_CHECKBOX_CHANGED = 8;

    /**自定义协议一打开*/
    int CODE_CUSTOM_AGREEMENT1_OPENED = 9;

    /**自定义协议二打开*/
    int CODE_CUSTOM_AGREEMENT2_OPENED = 10;

    /**自定义协议三打开*/
    int CODE_CUSTOM_AGREEMENT3_OPENED = 11;

    /**自定义view的点击事件*/
    int CODE_CUSTOM_VIEWS_CLICK = 12;
    /** 自定义TitleBar点击事件**/
    int CODE_CUSTOM_TITLEBAR_CLICK = 13;
    /** 已捕获异常*/
    int CODE_THROWABLE = 14;

    /**
     * 授权页事件回调
     *
     * @param code 事件类型
     * @param data 事件返回的对象
     */
    public void onAction(int code, Object data);

}
