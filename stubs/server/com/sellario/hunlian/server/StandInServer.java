// Stand-in for the app's back end: one JDK HTTP server on 127.0.0.1 with in-memory state.
package com.sellario.hunlian.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Requests arrive as /HOST/PATH (ServiceFactory's host setting puts the original host first). Each
 * area registers its routes on a host and path; a route's answer is wrapped in the API envelope
 * {"code", "message", "data"} unless it returns a {@link Raw} body, and a {@link Fail} thrown by a
 * route becomes the envelope's error code and message.
 */
public class StandInServer {

    public static final String API = "api.example";
    public static final String PAY = "api.app.example";
    public static final String FACE = "api.megvii.com";
    public static final String MAP = "apis.map.qq.com";
    public static final String IMAGES = "images.example";
    /** The bucket OSSUpload puts into. */
    public static final String OSS_BUCKET = "images";

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public final Gson gson = new Gson();
    public final Store store = new Store();
    /** Every request received, as "HOST/PATH", in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** The parts whose state tests seed. */
    public final Mine2Api mine2;
    public final NewsApi news;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        new StartApi(this);
        new LoginApi(this);
        mine2 = new Mine2Api(this);
        new MineApi(this);
        new HomeApi(this);
        new DynamicApi(this);
        new DateApi(this);
        news = new NewsApi(this);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address for ServiceFactory's host setting, e.g. http://127.0.0.1:40123 */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String host, String path, Route route) {
        if (routes.put(host + "/" + path, route) != null) {
            throw new IllegalStateException("route registered twice: " + host + "/" + path);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            received.add(path);
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            Route route = routes.get(path);
            Object answer;
            byte[] file;
            synchronized (store) {
                file = store.files.get(path);
            }
            if ("PUT".equals(request.method) && path.startsWith(OSS_BUCKET + "/")) {
                // an OSS put (path style: bucket/key): kept for reading back under the image host
                synchronized (store) {
                    store.files.put(IMAGES + path.substring(OSS_BUCKET.length()), request.body);
                }
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(request.body)) + "\"");
                answer = new Raw(200, "text/plain", new byte[0]);
            } else if (file != null && "GET".equals(request.method)) {
                answer = new Raw(200, "application/octet-stream", file);
            } else if (route == null) {
                answer = new Raw(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                try {
                    answer = envelope(1, "success", route.handle(request));
                } catch (Fail fail) {
                    answer = envelope(fail.code, fail.getMessage(), null);
                }
            }
            Raw raw = answer instanceof Raw ? (Raw) answer
                    : new Raw(200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("Content-Type", raw.type);
            exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private Object envelope(int code, String message, Object data) {
        if (data instanceof Raw) {
            return data;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A failed check (-1) or an expired login (-2), with the server's message. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(-1, message);
        }
    }

    /** A body sent as it is, outside the envelope. */
    public static class Raw {
        public final int status;
        public final String type;
        public final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Query parameters, and the body as JSON or form fields. */
    public class Request {
        public final String method;
        public final byte[] body;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json = new JsonObject();

        Request(HttpExchange exchange, byte[] body) {
            this.method = exchange.getRequestMethod();
            this.body = body;
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.isEmpty()) {
                JsonElement element = new JsonParser().parse(text);
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(text);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (Exception ignored) {
                    params.put(key, value);
                }
            }
        }

        /** A query or form parameter, else a JSON body field, else null. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement element = json.get(name);
            return element == null || element.isJsonNull() ? null : element.getAsString();
        }

        public String required(String name, String message) throws Fail {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(message);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** One page of the list, as the request's "page" (from 1) and "page_size" ask. */
        public JsonObject page(List<? extends JsonElement> all, int defaultSize) {
            return Store.page(all, intParam("page", 1), intParam("page_size", defaultSize));
        }

        /** The user whose token the request carries; an unknown token is an expired login. */
        public JsonObject user() throws Fail {
            JsonObject user = store.userByToken(param("token"));
            if (user == null) {
                throw new Fail(-2, "登录已过期，请重新登录");
            }
            return user;
        }
    }
}
