/*
 * Lazily created singleton that only forwards to ChannelUtil. It keeps no state, so the manifest
 * is read again on every call.
 */
package acore.tools;

import android.content.Context;

/**
 * 渠道号，由ChannelUtil读取
 */
public class ChannelManager {
    private static ChannelManager instance;

    public static synchronized ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    public String getChannel(Context context) {
        return ChannelUtil.getChannel(context);
    }
}
