/*
 * Stores the response's network type in DHelper.i and passes it to the listener. If that throws,
 * the exception message goes to c_2.a().b and the listener gets "none".
 */
package com.mob.secverify;

import com.mob.tools.utils.DH;

final class NetworkTypeResponder implements DH.DHResponder {
    final DHelper.OnResultListener listener;

    NetworkTypeResponder(DHelper.OnResultListener listener) {
        this.listener = listener;
    }

    public void onResponse(DH.DHResponse res) {
        try {
            DHelper.i = res.getNetworkTypeForce();
            listener.onResult(DHelper.i);
        } catch (Throwable e) {
            c_2.a().b(e.getMessage());
            listener.onResult("none");
        }
    }
}
