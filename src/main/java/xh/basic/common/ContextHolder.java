/*
 * Hands out the app-wide Context by delegating to XHApplication.in().
 */
package xh.basic.common;

import android.content.Context;

import acore.override.XHApplication;

/**
 * 全局Context
 */
public class ContextHolder {

    public static Context getContext() {
        return XHApplication.in();
    }
}
