/*
 * Stores the response's OD value in DHelper.k only when the value is non-empty and k is still
 * empty. It then hands the listener k, which may be an earlier value or null; any exception yields
 * null.
 */
package com.mob.secverify;

import android.text.TextUtils;

import com.mob.tools.utils.DH;

final class OdResponder implements DH.DHResponder {
    final DHelper.OnResultListener listener;

    OdResponder(DHelper.OnResultListener listener) {
        this.listener = listener;
    }

    public void onResponse(DH.DHResponse response) {
        try {
            String od = response.getOD();
            if (!TextUtils.isEmpty(od)) {
                if (TextUtils.isEmpty(DHelper.k)) {
                    DHelper.k = od;
                }
            }
            listener.onResult(DHelper.k);
        } catch (Throwable e) {
            listener.onResult(null);
        }
    }
}
