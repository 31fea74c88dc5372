/*
 * Reports to a listener whether the network type in a DH response is 2g, 3g, 4g, 5g or wifi,
 * ignoring case. Any other value, including null, gives false, and an exception also gives false
 * after being passed to c_2.a().b.
 */
package com.mob.secverify;

import com.mob.tools.utils.DH;

final class NetworkConnectedResponder implements DH.DHResponder {
    final DHelper.OnResultListener listener;

    NetworkConnectedResponder(DHelper.OnResultListener listener) {
        this.listener = listener;
    }

    public void onResponse(DH.DHResponse res) {
        boolean connected = false;
        try {
            String nt = res.getNetworkTypeForce();
            if ("2g".equalsIgnoreCase(nt) || "3g".equalsIgnoreCase(nt)
                    || "4g".equalsIgnoreCase(nt) || "5g".equalsIgnoreCase(nt)
                    || "wifi".equalsIgnoreCase(nt)) {
                connected = true;
            }
            listener.onResult(connected);
        } catch (Throwable e) {
            c_2.a().b(e);
            listener.onResult(false);
        }
    }
}
