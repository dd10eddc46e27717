/*
 * Stand-in for the health web service and the sign-in service (neither can be reached here): one
 * small HTTP server on a loopback port that computes each reply from the data files in
 * stubs/server/data and the request's form fields. Each area registers its paths in its *Routes
 * class. Started in-process by the tests and by the start (Phone).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StandInServer {
    /** One path's handler: the request's form fields and headers -> the reply body. */
    public interface Route {
        Object reply(Map<String, String> form, Map<String, String> headers) throws Exception;
    }

    /** Thrown by a route to answer with an HTTP error code. */
    public static class HttpError extends RuntimeException {
        final int code;

        public HttpError(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    public static final String SERVICE = "/mobilews/";
    public static final String ACCOUNT = "/account/";

    private static StandInServer running;

    public final JSONObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new HashMap<>();
    private final HttpServer server;

    private StandInServer() throws Exception {
        data = loadData(new File("stubs/server/data"));
        ShellRoutes.register(this);
        AccountRoutes.register(this);
        HospitalRoutes.register(this);
        DrugRoutes.register(this);
        PharmacyRoutes.register(this);
        ClubRoutes.register(this);
        EducationRoutes.register(this);
        CtsRoutes.register(this);
        RecordRoutes.register(this);
        HealthCodeRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
    }

    /**
     * Starts the server once per process and points the app's two base URLs at it.
     */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            running = new StandInServer();
        }
        String base = running.baseUrl();
        System.setProperty("ssmic.service.url", base + SERVICE);
        System.setProperty("ssmic.account.url", base + ACCOUNT);
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A service path such as "hospital/GetEMR.ashx". */
    public void route(String path, Route route) {
        routes.put(SERVICE + path, route);
    }

    /** A sign-in service path such as "o/token/"; a path ending in "/" also takes what follows it. */
    public void accountRoute(String path, Route route) {
        if (path.endsWith("/")) {
            prefixRoutes.put(ACCOUNT + path, route);
        }
        routes.put(ACCOUNT + path, route);
    }

    /** A top-level data section (the data files' keys merged). */
    public JSONArray array(String key) {
        return data.optJSONArray(key) == null ? new JSONArray() : data.optJSONArray(key);
    }

    public JSONObject object(String key) {
        return data.optJSONObject(key) == null ? new JSONObject() : data.optJSONObject(key);
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parseForm(read(exchange.getRequestBody()));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                form.putAll(parseForm(query));
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            Route route = routes.get(path);
            if (route == null) {
                for (Map.Entry<String, Route> p : prefixRoutes.entrySet()) {
                    if (path.startsWith(p.getKey())) {
                        route = p.getValue();
                        form.put("", path.substring(p.getKey().length()));
                    }
                }
            }
            if (route == null && path.startsWith("/files/")) {
                send(exchange, 200, Files.readAllBytes(new File("stubs/server/data", path.substring(7)).toPath()));
                return;
            }
            if (route == null) {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply = route.reply(form, headers);
            byte[] body = reply instanceof byte[] ? (byte[]) reply
                    : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, body);
        } catch (HttpError e) {
            send(exchange, e.code, e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) {
        try {
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString("UTF-8");
    }

    /** Merges every data file's top-level keys; two objects under one key are merged key by key. */
    private static JSONObject loadData(File dir) throws Exception {
        JSONObject merged = new JSONObject();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File f : files) {
            JSONObject part = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = part.get(key);
                if (value instanceof JSONObject && merged.opt(key) instanceof JSONObject) {
                    JSONObject target = merged.getJSONObject(key);
                    for (Iterator<String> inner = ((JSONObject) value).keys(); inner.hasNext(); ) {
                        String k = inner.next();
                        target.put(k, ((JSONObject) value).get(k));
                    }
                } else {
                    merged.put(key, value);
                }
            }
        }
        return merged;
    }
}
