/*
 * Answers HTTP calls on a JDK HttpServer through handlers added with route, with every reply
 * labelled application/json. dispatch collapses repeated slashes in the path and parses the query
 * and body. It then tries routes in the order added, matching the method as a regex and the whole
 * path, and runs the first match while holding StandIns.LOCK. A thrown Failure gives its own
 * status, any other exception gives 500 and a call no route matches gives 404, each with the
 * subclass's errorBody.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Stand-in plumbing (not app code): a JDK HttpServer on 127.0.0.1 that routes method + path
 * pattern to a handler and answers with JSON. Used by the stand-ins of the app's servers.
 */
abstract class JsonServer {

    /** One incoming call: path groups, query, headers and body. */
    static final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final String body;

        Call(HttpExchange exchange, Matcher path, Map<String, String> query, String body) {
            this.exchange = exchange;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String group(int i) {
            return URLDecoder.decode(path.group(i), StandardCharsets.UTF_8);
        }

        JSONObject json() {
            try {
                return body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            } catch (Exception e) {
                throw new Failure(400, "invalid json");
            }
        }

        /** application/x-www-form-urlencoded body as a map. */
        Map<String, String> form() {
            return parseQuery(body);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** A reply other than 200: status and message. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** Body of an error reply for this server's client. */
    abstract JSONObject errorBody(Failure failure);

    void start(int port) throws IOException {
        server = StandIns.bind(port);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::dispatch);
        server.start();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String body = readAll(ex.getRequestBody());
        int status = 200;
        String reply;
        try {
            Object result = null;
            boolean found = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (method.matches(r.method) && m.matches()) {
                    found = true;
                    synchronized (StandIns.LOCK) {
                        result = r.handler.handle(new Call(ex, m, query, body));
                    }
                    break;
                }
            }
            if (!found) throw new Failure(404, "no such endpoint: " + method + " " + path);
            reply = result == null ? "{}" : result.toString();
        } catch (Failure f) {
            status = f.status;
            reply = errorBody(f).toString();
        } catch (Exception e) {
            status = 500;
            reply = errorBody(new Failure(500, String.valueOf(e))).toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
