/*
 * Posts a JSON body to a URL and maps the JSON object in the reply onto a plain class by
 * reflection. postJson only stores the URL and the body. as() returns an Observable that sends the
 * request on the RxJava io scheduler each time it is subscribed. parse then fills a new instance
 * field by field, and value converts each JSON value to the field's type, recursing into nested
 * objects and lists.
 */
package acore.tools;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 以 JSON 请求接口，返回的 JSON 按字段名映射到对象上
 */
public class HttpObserve {

    private final String url;
    private final String json;

    private HttpObserve(String url, String json) {
        this.url = url;
        this.json = json;
    }

    public static HttpObserve postJson(String url, String json) {
        return new HttpObserve(url, json);
    }

    /** 在工作线程请求，结果解析为 cls */
    public <T> Observable<T> as(Class<T> cls) {
        // Network errors, a non-200 status, an unparsable reply and mapping errors all reach the
        // subscriber's onError. Results arrive on the io thread unless the caller adds observeOn.
        return Observable.fromCallable(() -> parse(new JSONObject(post()), cls)).subscribeOn(Schedulers.io());
    }

    private String post() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten-second limits for connecting and for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            // Any status other than 200 becomes an IOException that carries the code.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                return FileManager.readStream(in);
            }
        } finally {
            // disconnect runs even when writing or reading throws.
            conn.disconnect();
        }
    }

    private static <T> T parse(JSONObject obj, Class<T> cls) throws Exception {
        // The class needs a no-argument constructor. It may be private, because access is forced.
        Constructor<T> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        T bean = constructor.newInstance();
        for (Field field : cls.getDeclaredFields()) {
            // Static fields are skipped. A key that is missing from the reply, or set to JSON
            // null, leaves the field at its default value.
            if (Modifier.isStatic(field.getModifiers()) || obj.isNull(field.getName())) {
                continue;
            }
            field.setAccessible(true);
            // The JSON key must match the Java field name exactly.
            field.set(bean, value(obj.get(field.getName()), field.getType(), field.getGenericType()));
        }
        return bean;
    }

    private static Object value(Object json, Class<?> type, Type genericType) throws Exception {
        if (type == String.class) {
            // Any JSON value becomes its text; for example, 12 becomes "12" and a nested object
            // becomes its JSON text.
            return String.valueOf(json);
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are truncated, so 3.9 gives 3. Text such as "42" is parsed, and text that is
            // not a number throws.
            return json instanceof Number ? ((Number) json).intValue() : Integer.parseInt(String.valueOf(json));
        }
        if (type == List.class) {
            // The element type comes from the field's declared type argument, which must be a
            // plain class, as in List<Item>. Each element is converted with the same rules.
            Class<?> itemType = (Class<?>) ((ParameterizedType) genericType).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(array.get(i), itemType, itemType));
            }
            return list;
        }
        // Types not matched above are read as nested JSON objects and parsed recursively, so the
        // JSON value must be an object.
        return parse((JSONObject) json, type);
    }
}
