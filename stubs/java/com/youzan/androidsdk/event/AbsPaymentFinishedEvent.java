package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Youzan browser SDK's payment-finished event: {"status","tid","payType"}. */
public abstract class AbsPaymentFinishedEvent extends Event {

    @Override
    public String subscribe() {
        return "paymentFinished";
    }

    @Override
    public void dispatch(Context context, String json) {
        try {
            JSONObject o = new JSONObject(json);
            call(context, new TradePayFinishedModel(o.optInt("status"), o.optString("tid"), o.optInt("payType")));
        } catch (JSONException ignored) {
        }
    }

    public abstract void call(Context context, TradePayFinishedModel model);
}
