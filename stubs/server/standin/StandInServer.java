// Stand-in for the app's backend, which can't be had: a small HTTP server on a loopback port with
// its state in memory. Every answer is the backend's envelope {code, msg, data}; code 200 is
// success. Requests other than the open ones must carry "Authorization: Bearer <token>" with a
// token that this server issued at login (no token: 1997; a token it does not hold: 1999).
// Under /standin-oss/ it is also the object storage the app uploads to (see ObjectStore).
// Compiled for the tests and the start command only (not part of the app); run alone with `main`
// to serve on a given port.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** When the server last answered an API call (the tests wait for a quiet moment before they log in anew). */
    public volatile long lastAnswerAt;

    /** A handler computes the data of a successful answer, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An answer that is an H5 page (HTML) rather than the envelope. */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** An answer with a code other than 200. */
    public static final class ApiError extends Exception {
        final int code;
        /** What the answer carries besides the message (e.g. which input was wrong), or null. */
        Object data;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(int code, String msg, Object data) {
            this(code, msg);
            this.data = data;
        }
    }

    /** One request: its query and form/JSON body parameters, and the account its token names. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final Account account;
        /** The request headers (first value of each), by lower-case name. */
        public final Map<String, String> headers;

        Call(String method, String path, Map<String, String> query, JsonObject body, Account account,
             Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.account = account;
            this.headers = headers;
        }

        /** A parameter from the query or the body, or null. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String require(String name) throws ApiError {
            String v = param(name);
            if (v == null || v.isEmpty()) throw new ApiError(400, "missing " + name);
            return v;
        }
    }

    public final State state = new State();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Set<String> open = new CopyOnWriteArraySet<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    /** The server push channel (socket.io), on a port of its own. */
    public PushSocket push;

    public StandInServer() {
        Endpoints.register(this);
        HomeEndpoints.register(this);
        ChatEndpoints.register(this);
        SettingEndpoints.register(this);
        ProfileEndpoints.register(this);
        RelationEndpoints.register(this);
        ContactEndpoints.register(this);
        FeedEndpoints.register(this);
        FeedMoreEndpoints.register(this);
        VerifyEndpoints.register(this);
        MineEndpoints.register(this);
        WalletEndpoints.register(this);
        WalletMoreEndpoints.register(this);
        CallEndpoints.register(this);
        VideoEndpoints.register(this);
        MatchEndpoints.register(this);
        FilterEndpoints.register(this);
        ReportEndpoints.register(this);
        PhraseEndpoints.register(this);
        GiftEndpoints.register(this);
        TipsEndpoints.register(this);
        EntertainmentEndpoints.register(this);
        StoreEndpoints.register(this);
        MoreEndpoints.register(this);
    }

    /** Registers a route, e.g. route("GET", "/config/version", handler). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The handler registered for a route, e.g. to put it back after a test replaced it. */
    public Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** Registers a route that needs no login. */
    public void openRoute(String method, String path, Handler handler) {
        route(method, path, handler);
        open.add(method + " " + path);
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    /**
     * Puts the account into a state (1 normal, 6 under review, 7 suspended), as the operators'
     * back office does, and pushes the change to the app: 1017 for a suspension or its end, 1018
     * for a review or its end.
     */
    public void changeAccountState(String uid, int newState) {
        Account a;
        synchronized (state) {
            a = state.accountsByUid.get(uid);
            if (a == null || a.state == newState) return;
            int old = a.state;
            a.state = newState;
            int code = newState == 7 || old == 7 ? 1017 : 1018;
            if (push != null) push.push(uid, code, Map.of("type", newState == 1 ? 2 : 1));
        }
    }

    /**
     * Grants a task red packet of diamonds, as the operators' task system does, and pushes it
     * (1004, shown on the home page); the diamonds are credited when the app opens it.
     */
    public void grantTaskRedPacket(String uid, String title, int diamonds) {
        synchronized (state) {
            Account a = state.accountsByUid.get(uid);
            if (a == null) return;
            int taskId = state.nextRedPacketId++;
            a.redPackets.put(taskId, diamonds);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskId", taskId);
            m.put("title", title);
            m.put("amount", String.valueOf(diamonds));
            m.put("unit", "钻石");
            m.put("icon", "");
            m.put("homeSite", 1);
            if (push != null) push.push(uid, 1004, m);
        }
    }

    public StandInServer start(int port) throws IOException {
        return start(port, 0);
    }

    /** Starts the HTTP server on port and the push socket on pushPort (0: free ones). */
    public StandInServer start(int port, int pushPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        // the object storage that upload credentials point at (see ObjectStore)
        http.createContext("/" + ObjectStore.BUCKET + "/", ex -> state.objects.serve(ex, state));
        http.start();
        log("listening on " + baseUrl());
        push = new PushSocket(state, pushPort);
        try {
            push.startAndWait();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        try {
            if (push != null) push.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The base URL the app is pointed at, ending with "/". */
    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Handler h = routes.get(method + " " + path);
            if (h == null) throw new ApiError(404, "no such endpoint: " + method + " " + path);
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            JsonObject body = readBody(ex);
            String token = bearer(ex);
            Account account = state.accountForToken(token);
            if (account == null && !open.contains(method + " " + path)) {
                // no token at all: nobody is logged in, which is no reason to log the app out
                // (1997, the app's code left to the caller); a token this server does not hold
                // (logged out, or replaced by a newer login) is 1999, which logs the app out
                if (token == null || token.isEmpty()) throw new ApiError(1997, "请先登录");
                throw new ApiError(1999, "登录已失效，请重新登录");
            }
            Object data;
            synchronized (state) {
                data = h.handle(new Call(method, path, query, body, account, headers(ex)));
            }
            if (data instanceof Page) {
                send(ex, "text/html; charset=utf-8", ((Page) data).html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            envelope.put("code", 200);
            envelope.put("msg", "success");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", e.data);
        } catch (RuntimeException e) {
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
            envelope.put("data", null);
        }
        log(method + " " + path + " -> " + envelope.get("code"));
        lastAnswerAt = System.currentTimeMillis();
        send(ex, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        return h.substring("Bearer ".length()).trim();
    }

    private static Map<String, String> headers(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> {
            if (!v.isEmpty()) m.put(k.toLowerCase(java.util.Locale.ROOT), v.get(0));
        });
        return m;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || text.startsWith("{")) {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        JsonObject o = new JsonObject();
        parseForm(text).forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int pushPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        new StandInServer().start(port, pushPort);
    }
}
