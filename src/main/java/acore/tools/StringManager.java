/*
 * Holds the server paths used by requests, plus the base address they are appended to. getFirstMap
 * turns a JSON reply, whether an object or an array, into an ordered string map; LoginManager uses
 * it to store the user. stringToMD5 gives a lowercase hex digest.
 */
package acore.tools;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口地址和字符串工具。
 * 接口常量是服务器上的路径，请求时接到接口地址后面；接口地址取系统属性 xiangha.api
 * （测试和启动命令由 stubs/server 的服务替身设置为本机地址）。
 */
public class StringManager {
    public static final String API_PROPERTY = "xiangha.api";

    public static final String API_LOGIN = "/user/login";
    public static final String API_CHECK_REGISTER_PHONE = "/user/checkRegisterPhone";
    public static final String API_SEND_CODE = "/user/sendCode";
    public static final String API_CHECK_CODE = "/user/checkCode";
    public static final String API_CHECK_NAME = "/user/checkName";
    public static final String API_REGISTER = "/user/register";
    public static final String API_LOGIN_BY_CODE = "/user/loginByCode";
    public static final String API_RESET_PASSWORD = "/user/resetPassword";
    public static final String API_TOPIC_LIST = "/topic/list";
    public static final String API_AD_STATISTICS = "/ad/statistics";
    public static final String API_NET_DATA_SWITCH = "/main/netDataSwitch";
    public static final String API_YOUZAN_CART_COUNT = "/mall/cartCount";
    public static final String API_YOUZAN_LOGIN_INFO = "/mall/loginInfo";

    public static String getApiUrl() {
        // The property is read on every call, so setting it later takes effect on the next
        // request.
        return System.getProperty(API_PROPERTY, "http://localhost:8080");
    }

    /**
     * JSON 对象（或 JSON 数组的第一个对象）转成 Map，值都是字符串；解析不了时为空 Map
     */
    public static Map<String, String> getFirstMap(Object json) {
        Map<String, String> map = new LinkedHashMap<>();
        // A null input gives an empty map.
        if (json == null)
            return map;
        try {
            // toString() lets a String, a JSONObject or a JSONArray be passed alike. nextValue
            // reads only the first JSON value in the text.
            Object value = new JSONTokener(json.toString()).nextValue();
            if (value instanceof JSONArray)
                value = ((JSONArray) value).opt(0);
            if (value instanceof JSONObject) {
                JSONObject obj = (JSONObject) value;
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Values become strings: JSON null becomes "", numbers become their text and
                    // nested objects their JSON text. For example, {"a":1,"b":null} gives a="1"
                    // and b="".
                    map.put(key, obj.isNull(key) ? "" : obj.get(key).toString());
                }
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    public static String stringToMD5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
