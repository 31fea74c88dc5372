package xhserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import acore.tools.StringManager;

/**
 * Replacement for the app's own server (stand-in, not the real service): an HTTP server on a free
 * loopback port with in-memory state. start() sets the system property xiangha.api
 * (StringManager.API_PROPERTY) to its address; tests call AppServer.start() before they reach it.
 *
 * Adding endpoints: write a class XxxApi in this folder with a static register() that calls
 * route(path, (params, body) -> ...) for each path (answer with ok(data) or fail(msg)), and add
 * one line "XxxApi.register();" in start() below.
 */
public class AppServer {
    public interface Api {
        /** params: the query and form fields; body: the raw request body */
        String answer(Map<String, String> params, String body) throws Exception;
    }

    private static final Map<String, Api> routes = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized String start() throws Exception {
        if (server == null) {
            AccountApi.register();
            RegisterApi.register();
            TopicApi.register();
            AdsApi.register();
            MallApi.register();

            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                byte[] out;
                int status = 200;
                try {
                    Api api = routes.get(exchange.getRequestURI().getPath());
                    String body = read(exchange.getRequestBody());
                    Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                    if (!body.startsWith("{") && !body.startsWith("["))
                        params.putAll(parse(body));
                    if (api == null) {
                        status = 404;
                        out = fail("没有这个接口").getBytes("UTF-8");
                    } else
                        out = api.answer(params, body).getBytes("UTF-8");
                } catch (Exception e) {
                    status = 500;
                    out = fail(String.valueOf(e)).getBytes("UTF-8");
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(status, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            });
            server.start();
            System.setProperty(StringManager.API_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
            System.setProperty(AdsApi.PROPERTY, System.getProperty(StringManager.API_PROPERTY) + "/api/ads");
            log("listening on " + System.getProperty(StringManager.API_PROPERTY));
        }
        return System.getProperty(StringManager.API_PROPERTY);
    }

    public static void route(String path, Api api) {
        routes.put(path, api);
    }

    /** A success answer; data is a Map, a JSONObject/JSONArray or null. */
    public static String ok(Object data) throws Exception {
        return new JSONObject().put("code", 0).put("msg", "")
                .put("data", data instanceof Map ? new JSONObject((Map<?, ?>) data) : data).toString();
    }

    /** A refusal; msg is what the app shows. */
    public static String fail(String msg) {
        try {
            return new JSONObject().put("code", 1).put("msg", msg).toString();
        } catch (Exception e) {
            return "{\"code\":1}";
        }
    }

    /** The server's log: verification codes "sent" by SMS are written here. */
    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    /** For tests: runs the main looper (where answers arrive) until done holds; false after 10 s. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean())
                return true;
            Thread.sleep(20);
        }
        return false;
    }

    static Map<String, String> parse(String form) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty())
            return map;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; )
            bytes.write(buf, 0, n);
        return bytes.toString("UTF-8");
    }
}
