package com.youzan.androidsdk;

import android.content.Context;

/** Stand-in for the Youzan browser SDK's entry point: keeps the token last synced for the app. */
public class YouzanSDK {
    static YouzanToken token;

    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }
}
