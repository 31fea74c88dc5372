package com.youzan.androidsdk.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Youzan browser SDK's auth event: the page needs the user's login, {"needLogin":bool}. */
public abstract class AbsAuthEvent extends Event {

    @Override
    public String subscribe() {
        return "auth";
    }

    @Override
    public void dispatch(Context context, String json) {
        try {
            call(context, new JSONObject(json).optBoolean("needLogin"));
        } catch (JSONException ignored) {
        }
    }

    public abstract void call(Context context, boolean needLogin);
}
