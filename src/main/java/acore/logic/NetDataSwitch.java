/*
 * Holds server switch data as one JSONObject that is fetched at app start. reqNetData posts to the
 * switch API. On a successful reply that parses as a JSON object, it swaps in the whole object.
 * Until then, reads see an empty object.
 */
package acore.logic;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;

import acore.override.XHApplication;
import acore.tools.StringManager;
import obtarel.basic.InternetCallback;
import obtarel.basic.ReqInternet;

/**
 * 服务端下发的开关和地址数据（一个 JSON 对象），应用启动时（XHApplication）向服务器请求，按 key 取值
 */
public class NetDataSwitch {
    private static NetDataSwitch instance;
    /**
     * volatile, so a replacement made in the callback is visible to readers on any thread.
     * Replacing the object instead of changing it means each read sees either the old data or the
     * new data in full.
     */
    private volatile JSONObject data = new JSONObject();

    public static synchronized NetDataSwitch getInstance() {
        if (instance == null)
            instance = new NetDataSwitch();
        return instance;
    }

    public void reqNetData() {
        ReqInternet.in().doPost(StringManager.API_NET_DATA_SWITCH, new LinkedHashMap<>(), new InternetCallback(XHApplication.in()) {
            @Override
            public void loaded(boolean ok, String url, String msg) {
                // A failed request or an unparsable reply keeps the previous data.
                if (!ok)
                    return;
                try {
                    data = new JSONObject(msg);
                } catch (JSONException ignored) {
                }
            }
        });
    }

    /** 没有这个 key 时为 null */
    public Object getDataByKey(String key) {
        return data.opt(key);
    }
}
