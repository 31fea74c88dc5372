package com.mob.secverify.ope.cm;

/**
 * 移动运营商回调
 */
public interface CmCallback<T> {
    /**
     * 成功的回调的方法
     */
    void onSuccess(T o);

    /**
     * 失败的回调方法
     */
    void onFailed(Throwable t);


}
