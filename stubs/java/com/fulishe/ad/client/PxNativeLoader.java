// Stand-in for the Fulishe native ad loader: load answers on the main looper, after the call
// returns, with as many placeholder ads as it asked for.
package com.fulishe.ad.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PxNativeLoader {

    public PxNativeLoader(Context context) {
    }

    public void load(String advertId, int count, final PxLoadListener listener) {
        final List<PxNativeInfo> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new PxNativeInfo());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adLoaded(ads);
            }
        });
    }
}
