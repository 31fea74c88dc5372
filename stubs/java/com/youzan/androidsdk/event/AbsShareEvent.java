package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Youzan browser SDK's share event: {"title","desc","imgUrl","link"}. */
public abstract class AbsShareEvent extends Event {

    @Override
    public String subscribe() {
        return "share";
    }

    @Override
    public void dispatch(Context context, String json) {
        try {
            JSONObject o = new JSONObject(json);
            call(context, new GoodsShareModel(o.optString("title"), o.optString("desc"), o.optString("imgUrl"), o.optString("link")));
        } catch (JSONException ignored) {
        }
    }

    public abstract void call(Context context, GoodsShareModel data);
}
