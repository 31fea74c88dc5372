/*
 * Singleton HTTP client. Each request runs on a cached thread pool, the reply is parsed as JSON,
 * and the outcome is posted to the main looper for the callback. doGet sends with no callback, and
 * doPost sends form-encoded params. A reply is ok only when its code is 0. Otherwise, or on any
 * exception, the callback still receives ok false and a message.
 */
package obtarel.basic;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import acore.tools.FileManager;
import acore.tools.StringManager;
import acore.tools.XHLog;

/**
 * 网络请求：在工作线程里请求，回答交给主线程的回调。
 * 以 / 开头的地址是接口路径，接到 StringManager.getApiUrl() 后面。
 * 服务器回答 {"code":0,"msg":"","data":...}，code 不为 0 时 msg 是要提示的信息。
 */
public class ReqInternet {
    private static final ReqInternet instance = new ReqInternet();
    /**
     * The cached pool adds a thread per concurrent request and reuses idle ones, so requests may
     * finish out of order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ReqInternet in() {
        return instance;
    }

    public void doGet(String url) {
        request(url, null, null);
    }

    public void doPost(String url, LinkedHashMap<String, String> params, InternetCallback callback) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0)
                    body.append('&');
                // Keys and values are URL-encoded in insertion order, with null values sent as
                // empty; for example, {a:"x y", b:null} gives a=x+y&b=.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        request(url, body.toString(), callback);
    }

    private void request(final String url, final String body, final InternetCallback callback) {
        executor.execute(() -> {
            boolean ok = false;
            String msg;
            try {
                String answer = read(url, body);
                JSONObject obj = new JSONObject(answer);
                // A missing code defaults to -1, so a reply without a code is never ok.
                ok = obj.optInt("code", -1) == 0;
                msg = ok ? obj.optString("data") : obj.optString("msg");
            } catch (Exception e) {
                XHLog.e("ReqInternet", url + " " + e);
                // Any failure, such as a connection error, timeout or non-JSON body, replaces the
                // server's text with a generic retry message.
                msg = "网络错误，请稍后重试";
            }
            if (callback != null) {
                final boolean result = ok;
                final String text = msg;
                // Values are copied into finals for the lambda, and the callback runs on the main
                // thread.
                handler.post(() -> callback.loaded(result, url, text));
            }
        });
    }

    private static String read(String url, String body) throws Exception {
        // Paths that start with "/" are joined to the API base URL; full URLs are used as given.
        HttpURLConnection conn = (HttpURLConnection) new URL(url.startsWith("/") ? StringManager.getApiUrl() + url : url).openConnection();
        // Allows 10 s to connect and 10 s per read. Exceeding either throws and ends in the
        // generic error message.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // A null body means GET, and any non-null body, even an empty one, makes the request a
        // POST.
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        // Status 400 or above reads the error stream so the server's JSON msg still reaches the
        // caller. A null stream gives an empty body, which then fails JSON parsing.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        String answer = in == null ? "" : FileManager.readStream(in);
        conn.disconnect();
        return answer;
    }
}
