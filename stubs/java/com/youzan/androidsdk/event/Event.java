package com.youzan.androidsdk.event;

import android.content.Context;

/**
 * Stand-in for the Youzan browser SDK's page event: subscribed under a name, raised by the page
 * through the browser's JavaScript bridge with its data as JSON.
 */
public abstract class Event {

    public abstract String subscribe();

    public abstract void dispatch(Context context, String json);
}
