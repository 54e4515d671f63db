package ldptserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, written for this project (its real backend can't be had).
 * A small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver and Gson: it keeps
 * users, tokens, SMS codes, passengers, orders, refunds, revisions and e-tickets in memory,
 * loaded from stubs/server/data.json, and answers the app's POST calls with these wire rules:
 * request {sign, accountId, accountKey, data} (sign is not checked), response
 * {code, msg, data, sign:"", success}, code "9000" for success, "9105" for a missing or unknown
 * token on paths containing "/auth/".
 *
 * This class is the core: start/stop, routing, the envelope, tokens and the placeholder images
 * under /img/. The endpoints live in AccountApi, CtApi, DzApi and PayApi.
 */
public final class ReplacementServer {

    /** One endpoint: reads the request, returns the response's data (a Map, List or null for {}). */
    interface Handler {
        Object handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private ReplacementServer(int port, String dataPath) throws IOException {
        store = new Store(dataPath);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        new AccountApi(store).register(this);
        new CtApi(store).register(this);
        new DzApi(store).register(this);
        new PayApi(store).register(this);
        store.baseUrl = baseUrl();
        http.start();
    }

    /** Starts on the given port (0 = a free one), with stubs/server/data.json of the working dir. */
    public static ReplacementServer start(int port) {
        return start(port, "stubs/server/data.json");
    }

    public static ReplacementServer start(int port, String dataPath) {
        try {
            ReplacementServer server = new ReplacementServer(port, dataPath);
            System.out.println("[ldptserver] listening on " + server.baseUrl() + " (data " + dataPath + ")");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("replacement server could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to this phone, or null if none was. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /**
     * The payment network's notice that an order was paid: a CT orderNo, a DZ orderCode, or the tn
     * that prePay/orderPay gave for it. True if an unpaid order became paid. Test code only.
     */
    public boolean markPaid(String orderNo) {
        synchronized (store) {
            return store.markPaid(orderNo);
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Images.png(path.substring(5)));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain;charset=UTF-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> resp;
            synchronized (store) {
                resp = answer(path, handler, body, ex.getRequestHeaders().getFirst("Authorization"));
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(resp).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(String path, Handler handler, String body, String token) {
        try {
            JsonElement parsed = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            JsonObject envelope = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            // The business fields sit under "data"; a bare object (e.g. the geocode call) is taken as is.
            JsonObject data = envelope.has("data") && envelope.get("data").isJsonObject()
                    ? envelope.getAsJsonObject("data") : envelope;
            Req req = new Req(data);
            if (path.contains("/auth/")) {
                req.user = token == null ? null : store.users.get(store.tokens.get(token));
                if (req.user == null) {
                    throw new Fail("9105", "登录已失效，请重新登录");
                }
            }
            store.tick();
            Object out = handler.handle(req);
            return envelope("9000", req.msg, out == null ? new LinkedHashMap<>() : out);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("9999", "系统繁忙，请稍后再试", null);
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        m.put("sign", "");
        m.put("success", "9000".equals(code));
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's business fields and, on /auth/ paths, the user of the token. */
    static final class Req {
        final JsonObject data;
        Store.User user;
        String msg = "成功";

        Req(JsonObject data) {
            this.data = data;
        }

        /** A field as text, "" when absent or null. */
        String s(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** A field as an array, empty when absent or not an array. */
        JsonArray array(String key) {
            return data.has(key) && data.get(key).isJsonArray() ? data.getAsJsonArray(key) : new JsonArray();
        }

        /** A field as a whole number (sent as number or as text), def when absent or not a number. */
        int i(String key, int def) {
            try {
                String v = s(key);
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A required field: "" fails with msg. */
        String need(String key, String msg) {
            String v = s(key);
            if (v.isEmpty()) {
                throw new Fail(msg);
            }
            return v;
        }
    }

    /** A failed call: becomes {code, msg} with a code other than 9000. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            this("9001", msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Runs the server alone: java ldptserver.ReplacementServer [port] [data.json]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? args[1] : "stubs/server/data.json");
    }
}
