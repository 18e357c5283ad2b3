/*
 * Stands in for the app's backend at prefix_url, which can't be had: a small HTTP server on
 * 127.0.0.1 that answers the endpoints the app calls (paths, parameters and reply fields as the
 * app's URL builders and Gson models use them), over the data in seed.json, changing that data
 * as the app sends requests. Not part of the app.
 *
 * Settings (argument, else system property, else default):
 *   --port=8080 (backend.port), --key=local-api-key (backend.key),
 *   --qr-key=<32 chars> (backend.qrKey), --data=stubs/backend (backend.data).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class BackendServer {

    public static final String DEFAULT_KEY = "local-api-key";
    public static final String DEFAULT_QR_KEY = "local-qr-key-0123456789abcdefghi";
    public static final int DEFAULT_PORT = 8080;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: takes the request, returns a JsonObject (sent as JSON) or a Reply. */
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A raw reply: bytes and their content type. */
    static class Reply {
        final byte[] body;
        final String contentType;
        final int status;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** An error reply carried as an exception: error_code and error_msg. */
    static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Store store;
    final String apiKey;
    final String qrKey;
    final Path dataDir;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Paths the app calls without any key. */
    private final Set<String> keyless = new HashSet<>();
    private HttpServer server;

    public BackendServer(Path dataDir, String apiKey, String qrKey) throws IOException {
        this.dataDir = dataDir;
        this.apiKey = apiKey;
        this.qrKey = qrKey;
        this.store = Store.load(dataDir.resolve("seed.json"));
        new ConfigHandler(this).register();
        new ContentHandler(this).register();
        new MemberHandler(this).register();
        new BookingHandler(this).register();
        new ShopHandler(this).register();
        new AnalyticsHandler(this).register();
    }

    /** A server with the settings from system properties (else the defaults). */
    public BackendServer() throws IOException {
        this(Paths.get(System.getProperty("backend.data", "stubs/backend")),
                System.getProperty("backend.key", DEFAULT_KEY), System.getProperty("backend.qrKey", DEFAULT_QR_KEY));
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    void keyless(String path, Handler handler) {
        routes.put(path, handler);
        keyless.add(path);
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        // the default executor runs one exchange at a time, so the data needs no locking
        server.setExecutor(null);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** A copy of one collection of the data as it stands now (for tests that check what a job changed). */
    public com.google.gson.JsonArray collection(String name) {
        return store.list(name).deepCopy();
    }

    /** When the last request was answered (System.currentTimeMillis), for hosts that wait for the app's work. */
    public volatile long lastAnswered;

    private void serve(HttpExchange exchange) throws IOException {
        Object result;
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            Request request = new Request(exchange, this);
            String path = request.path;
            if (!path.endsWith("/") && !path.startsWith("/images/")) {
                path = path + "/";
            }
            Handler handler = routes.get(path);
            if (handler == null && path.startsWith("/images/")) {
                path = "/images/";
                handler = routes.get(path);
            }
            if (handler == null) {
                result = new Reply(404, "Not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else if (!keyless.contains(path) && !apiKey.equals(request.param("key"))) {
                result = error("1001", "Invalid API key.");
            } else {
                result = handler.handle(request);
            }
        } catch (ApiError e) {
            result = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            result = error("500", "Server error: " + e);
        }
        Reply reply;
        String answer;
        if (result instanceof Reply) {
            reply = (Reply) result;
            answer = String.valueOf(reply.status);
        } else {
            answer = ((JsonElement) result).isJsonObject() && ((JsonObject) result).has("error_code")
                    ? "error_code " + ((JsonObject) result).get("error_code").getAsString() : "200";
            // image URLs in the data are written "{base}/images/..." and point at this server
            reply = new Reply(200, GSON.toJson((JsonElement) result).replace("{base}", base).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        lastAnswered = System.currentTimeMillis();
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + answer);
    }

    static JsonObject ok(JsonElement results) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", "0");
        reply.addProperty("error_msg", "");
        if (results != null) {
            reply.add("results", results);
        }
        return reply;
    }

    static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
        return reply;
    }

    /** The parameters of one request: query and form body together (the body wins). */
    static class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String language;
        final String base;
        private final BackendServer server;

        Request(HttpExchange exchange, BackendServer server) throws IOException {
            this.server = server;
            this.method = exchange.getRequestMethod();
            // read from the raw target: a prefix_url ending in "/" gives "//path", read as "/path"
            String target = exchange.getRequestURI().toString();
            int query = target.indexOf('?');
            this.path = decode(query < 0 ? target : target.substring(0, query)).replaceAll("/{2,}", "/");
            parse(query < 0 ? null : target.substring(query + 1));
            if ("POST".equals(method)) {
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            }
            String lang = exchange.getRequestHeaders().getFirst("Accept-Language");
            this.language = lang == null ? "" : lang;
            this.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(name), decode(value));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** The value, or "" when absent; "null" (what the app sends for a null) counts as absent. */
        String param(String name) {
            String value = params.get(name);
            return value == null || value.equals("null") ? "" : value.trim();
        }

        String require(String name) throws ApiError {
            String value = param(name);
            if (value.isEmpty()) {
                throw new ApiError("1002", "Missing parameter: " + name + ".");
            }
            return value;
        }

        /** The member of the session code in "code"; 2013 (logged out) when missing or unknown. */
        JsonObject member() throws ApiError {
            return server.store.memberBySession(param("code"));
        }

        /** The member when a code is sent, else null; an unknown code is still 2013. */
        JsonObject optionalMember() throws ApiError {
            return param("code").isEmpty() ? null : member();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String setting(Map<String, String> args, String name, String property, String fallback) {
        if (args.containsKey(name)) {
            return args.get(name);
        }
        return System.getProperty(property, fallback);
    }

    public static void main(String[] argv) throws Exception {
        Map<String, String> args = new HashMap<>();
        for (String arg : argv) {
            if (arg.startsWith("--") && arg.contains("=")) {
                args.put(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        int port = Integer.parseInt(setting(args, "port", "backend.port", String.valueOf(DEFAULT_PORT)));
        String key = setting(args, "key", "backend.key", DEFAULT_KEY);
        String qrKey = setting(args, "qr-key", "backend.qrKey", DEFAULT_QR_KEY);
        Path data = Paths.get(setting(args, "data", "backend.data", "stubs/backend"));
        BackendServer backend = new BackendServer(data, key, qrKey);
        backend.start(port);
        System.out.println("Backend on http://127.0.0.1:" + backend.getPort() + " (data " + data.toAbsolutePath() + ")");
    }
}
