/*
 * Stand-in for the Zalletix back end (not to be had): a small HTTP server (JDK HttpServer + Gson)
 * answering every request app.zalletix.api.RequestApi sends, from in-memory state loaded at start
 * from stubs/server/seed.json. Envelope and codes: stubs/server/README.md.
 */
package zalletix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class StubServer {

    /** Envelope codes: the only success code, and the error codes (README). */
    public static final int OK = 200, BAD_REQUEST = 400, WRONG_CODE = 401, NOT_FOUND = 404, REFUSED = 409;
    public static final int DEFAULT_PORT = 8787;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request's fields (query and form body) and the list size a paged answer reports. */
    static final class Req {
        final Map<String, String> params;
        int total;

        Req(Map<String, String> params) {
            this.params = params;
        }

        /** A field that must be there and not blank. */
        String str(String key) {
            String value = opt(key);
            if (value.trim().isEmpty()) {
                throw new ApiError(BAD_REQUEST, "缺少参数: " + key);
            }
            return value;
        }

        String opt(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int num(String key, int def) {
            String value = opt(key).trim();
            try {
                return value.isEmpty() ? def : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数错误: " + key);
            }
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    private final JsonObject db;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int sequence = 1000;
    private HttpServer http;

    public StubServer(String seedPath) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> file : db.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        Handlers.register(this);
    }

    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    JsonObject db() {
        return db;
    }

    /** Listens on 127.0.0.1 (port 0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The last SMS code sent to a phone (countryCode + phone), as the member would read it. */
    public synchronized String smsCode(String countryCodeAndPhone) {
        return smsCodes.get(countryCodeAndPhone);
    }

    /** The state (for tests that set up or look at what a request changed). */
    public synchronized JsonObject state() {
        return db;
    }

    synchronized String newSmsCode(String key) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(key, code);
        System.out.println("SMS code for " + key + ": " + code);
        return code;
    }

    /** Checks a code sent by newSmsCode; consume=true uses it up. */
    void checkSmsCode(String key, String code, boolean consume) {
        if (!code.equals(smsCodes.get(key))) {
            throw new ApiError(WRONG_CODE, "验证码错误");
        }
        if (consume) {
            smsCodes.remove(key);
        }
    }

    void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    String nextId(String prefix) {
        return prefix + (++sequence);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] content;
                synchronized (this) {
                    content = files.get(path.substring("/files/".length()));
                }
                reply(exchange, content == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, content == null ? new byte[0] : content, "application/octet-stream");
                return;
            }
            if (path.startsWith("/h5/")) {
                JsonElement page;
                synchronized (this) {
                    page = db.getAsJsonObject("pages").get(path.substring("/h5/".length()));
                }
                byte[] html = page == null ? new byte[0] : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + page.getAsJsonObject().get("title").getAsString() + "</title></head><body>"
                        + page.getAsJsonObject().get("body").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
                reply(exchange, page == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, html, "text/html; charset=utf-8");
                return;
            }
            Handler handler = path.startsWith("/api/") ? handlers.get(path.substring("/api/".length())) : null;
            if (handler == null) {
                reply(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0], "text/plain");
                return;
            }
            Req req = new Req(params(exchange));
            JsonObject envelope = new JsonObject();
            try {
                JsonElement result;
                synchronized (this) {
                    result = handler.handle(req);
                }
                envelope.addProperty("Code", OK);
                envelope.addProperty("Message", "");
                envelope.add("Result", result);
            } catch (ApiError e) {
                envelope.addProperty("Code", e.code);
                envelope.addProperty("Message", e.getMessage());
                envelope.add("Result", new JsonObject());
            }
            envelope.addProperty("total", req.total);
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            reply(exchange, HttpURLConnection.HTTP_OK, GSON.toJson(envelope).replace("{host}", host).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, new byte[0], "text/plain");
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] decodeBase64(String text) {
        try {
            return Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new ApiError(BAD_REQUEST, "参数错误: image");
        }
    }

    /** Usage: StubServer [port (default 8787, 0 = free)] [seed file (default stubs/server/seed.json)] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = new StubServer(args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Zalletix stub server listening on http://127.0.0.1:" + server.start(port) + "/");
        Thread.currentThread().join();
    }
}
