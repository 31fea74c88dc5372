package xhserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import acore.tools.StringManager;

/**
 * Server replacement: the settings the app reads through NetDataSwitch, the users' mall cart
 * counts and the Youzan login tokens.
 */
public class MallApi {
    /** user code → goods in the user's mall cart */
    public static final Map<String, Integer> carts = new ConcurrentHashMap<>();
    /** the settings answered to NetDataSwitch; null: defaultSwitches() */
    public static volatile JSONObject switches;

    static void register() {
        AppServer.route(StringManager.API_NET_DATA_SWITCH, (params, body) ->
                AppServer.ok(switches != null ? switches : defaultSwitches()));
        AppServer.route(StringManager.API_YOUZAN_CART_COUNT, (params, body) -> {
            Map<String, String> user = user(params);
            if (user == null)
                return AppServer.fail("请先登录");
            Integer count = carts.get(user.get("code"));
            return AppServer.ok(count == null ? 0 : count);
        });
        AppServer.route(StringManager.API_YOUZAN_LOGIN_INFO, (params, body) -> {
            Map<String, String> user = user(params);
            // a visitor gets a token of its own, as the mall gives one to a guest
            return AppServer.ok(new JSONObject()
                    .put("accessToken", UUID.randomUUID().toString())
                    .put("cookieKey", user == null ? "yz_visitor" : "yz_user")
                    .put("cookieValue", user == null ? UUID.randomUUID().toString() : user.get("code")));
        });
    }

    /** The mall pages on this server, product pages under /goods/, orders under /order/. */
    public static JSONObject defaultSwitches() throws Exception {
        String mall = System.getProperty(StringManager.API_PROPERTY) + "/mall";
        return new JSONObject()
                .put("dsUrlList", new JSONObject())
                .put("youzanConfig", new JSONObject()
                        .put("homepage", mall + "/home")
                        .put("shopcart", mall + "/cart")
                        .put("order", mall + "/order/list")
                        .put("YZShopsDetail", new JSONArray().put("/goods/"))
                        .put("YZOrderScrreen", new JSONArray().put("/order/"))
                        .put("pageFinishedUrls", new JSONObject()));
    }

    /** The logged-in account the code and token name, or null. */
    private static Map<String, String> user(Map<String, String> params) {
        for (Map<String, String> user : AccountApi.accounts.values())
            if (user.get("code").equals(params.get("code")) && user.get("token") != null && user.get("token").equals(params.get("token")))
                return user;
        return null;
    }
}
