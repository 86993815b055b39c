/*
 * Serves one SignalR hub path over long polling, with per-connection state kept in a map keyed by
 * the negotiate token. POSTed record-separated messages are handled as the handshake, hub
 * invocations or close, and they add the connection to groups. Replies, and anything sendToGroup
 * pushes, go into the connection's outbox. GET polls wait on this object's monitor until notifyAll
 * signals a message or a close.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.StandIns.obj;

/**
 * Stand-in for the app's SignalR hubs (store status at R.string.store_hub_url, active orders at
 * R.string.basket_hub_url), speaking what com.microsoft.signalr's client speaks: negotiate
 * (version 1), the long-polling transport, the JSON hub protocol handshake, invocations with
 * completions, pings and close. Hub methods: subscribeAllStores (joins the stores group, which
 * gets StoreStatusUpdate) and SubscribeUser("userId=...") (joins that user's group, which gets
 * ActiveOrders, starting with the user's current active orders).
 */
public final class SignalRHubStandIn {

    private static final char RS = '\u001e';
    static final String STORES_GROUP = "allStores";
    /** How long a poll waits for a message before it answers with a ping. */
    private static final long POLL_WAIT_MS = 5000;

    private static final class Connection {
        final Deque<String> outbox = new ArrayDeque<>();
        final Set<String> groups = new HashSet<>();
        boolean polled, closed;
    }

    private final String path;
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private HttpServer server;

    SignalRHubStandIn(String path) {
        this.path = path;
    }

    void start(int port) throws IOException {
        server = StandIns.bind(port);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "SignalRHubStandIn" + path);
            t.setDaemon(true);
            return t;
        }));
        server.createContext(path, this::handle);
        server.start();
    }

    /** Sends an invocation of target(argument) to every connection in the group. */
    public void sendToGroup(String group, String target, Object argument) {
        String message = obj("type", 1, "target", target, "arguments", new JSONArray().put(argument)) + String.valueOf(RS);
        synchronized (this) {
            for (Connection c : connections.values()) {
                if (!c.closed && c.groups.contains(group)) c.outbox.add(message);
            }
            notifyAll();
        }
    }

    /** Number of open connections in the group. */
    public synchronized int groupSize(String group) {
        int n = 0;
        for (Connection c : connections.values()) if (!c.closed && c.groups.contains(group)) n++;
        return n;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String uriPath = ex.getRequestURI().getPath();
        Map<String, String> query = JsonServer.parseQuery(ex.getRequestURI().getRawQuery());
        String body = JsonServer.readAll(ex.getRequestBody());
        try {
            if (uriPath.endsWith("/negotiate") && "POST".equals(method)) {
                String id = UUID.randomUUID().toString();
                String token = UUID.randomUUID().toString();
                synchronized (this) {
                    connections.put(token, new Connection());
                }
                // Only LongPolling is offered, unlike an ASP.NET Core SignalR server, which by
                // default also offers WebSockets and Server-Sent Events.
                JSONObject reply = obj("connectionId", id, "connectionToken", token, "negotiateVersion", 1,
                        "availableTransports", new JSONArray().put(obj("transport", "LongPolling",
                                "transferFormats", new JSONArray().put("Text").put("Binary"))));
                reply(ex, 200, reply.toString());
                return;
            }
            Connection c;
            synchronized (this) {
                c = connections.get(query.get("id"));
            }
            if (c == null) {
                reply(ex, 404, "No Connection with that ID");
                return;
            }
            switch (method) {
                case "GET":
                    reply(ex, 200, poll(c));
                    break;
                case "POST":
                    receive(c, body);
                    reply(ex, 200, "");
                    break;
                case "DELETE":
                    synchronized (this) {
                        c.closed = true;
                        notifyAll();
                    }
                    reply(ex, 202, "");
                    break;
                default:
                    reply(ex, 405, "");
            }
        } catch (Exception e) {
            reply(ex, 500, String.valueOf(e));
        }
    }

    /** The first poll answers at once; later ones wait for messages, else send a ping. */
    private String poll(Connection c) throws InterruptedException {
        synchronized (this) {
            if (!c.polled) {
                c.polled = true;
                return "";
            }
            long end = System.currentTimeMillis() + POLL_WAIT_MS;
            while (c.outbox.isEmpty() && !c.closed && System.currentTimeMillis() < end) {
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
            if (c.closed && c.outbox.isEmpty()) return null;
            if (c.outbox.isEmpty()) return obj("type", 6) + String.valueOf(RS);
            StringBuilder sb = new StringBuilder();
            while (!c.outbox.isEmpty()) sb.append(c.outbox.poll());
            return sb.toString();
        }
    }

    private void receive(Connection c, String body) throws Exception {
        for (String record : body.split(String.valueOf(RS))) {
            if (record.trim().isEmpty()) continue;
            JSONObject m = new JSONObject(record);
            if (m.has("protocol")) {
                String reply = "json".equals(m.getString("protocol")) ? "{}" : obj("error", "Only the json protocol is served.").toString();
                queue(c, reply + RS);
                continue;
            }
            switch (m.optInt("type")) {
                case 1:
                    invoke(c, m);
                    break;
                case 7:
                    synchronized (this) {
                        c.closed = true;
                        notifyAll();
                    }
                    break;
                default:
                    break; // pings and anything else need no answer
            }
        }
    }

    private void invoke(Connection c, JSONObject m) throws Exception {
        String target = m.getString("target");
        JSONArray args = m.optJSONArray("arguments");
        String error = null;
        if ("subscribeAllStores".equalsIgnoreCase(target)) {
            synchronized (this) {
                c.groups.add(STORES_GROUP);
            }
        } else if ("SubscribeUser".equalsIgnoreCase(target) && args != null && args.length() == 1) {
            String group = args.getString(0);
            synchronized (this) {
                c.groups.add(group);
            }
            MasterAccountStandIn.Account a = null;
            synchronized (StandIns.LOCK) {
                if (StandIns.masterAccount != null) a = StandIns.masterAccount.accounts.get(group.replaceFirst("^userId=", ""));
                if (a != null) {
                    queue(c, obj("type", 1, "target", "ActiveOrders", "arguments",
                            new JSONArray().put(obj("recentActiveOrders", StandIns.arr(a.activeOrders)))) + String.valueOf(RS));
                }
            }
        } else {
            error = "Unknown hub method '" + target + "'";
        }
        if (m.has("invocationId")) {
            JSONObject completion = obj("type", 3, "invocationId", m.getString("invocationId"));
            if (error != null) completion.put("error", error);
            queue(c, completion + String.valueOf(RS));
        }
    }

    private synchronized void queue(Connection c, String message) {
        c.outbox.add(message);
        notifyAll();
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            ex.close();
        }
    }
}
