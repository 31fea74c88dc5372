/*
 * Turns a Map, a JSONObject or JSON object text into a Map whose values are the JSON values as
 * they are. Anything else gives an empty map.
 */
package acore.tools;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtils {

    //Map 原样返回，JSONObject 或 JSON 字符串转成 Map；其他情况返回空 Map
    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object obj) {
        if (obj instanceof Map)
            return (Map<String, Object>) obj;
        Map<String, Object> map = new HashMap<>();
        JSONObject json = null;
        if (obj instanceof JSONObject) {
            json = (JSONObject) obj;
        } else if (obj instanceof String) {
            try {
                json = new JSONObject((String) obj);
            } catch (JSONException ignored) {
            }
        }
        // Text that is not a JSON object leaves json null here and produces an empty map.
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values keep their JSON types: nested objects stay JSONObject, arrays stay
                // JSONArray, and JSON null stays JSONObject.NULL.
                map.put(key, json.opt(key));
            }
        }
        return map;
    }
}
