/*
 * Runs an OkHttp client built with the device-id, user-agent and RetryInterceptor(2) interceptors
 * against a local HttpServer. The server's handler records the two headers of each request and
 * answers 500 while a shared countdown is positive, then 200. The handler and the test share the
 * counters and the header list, so each scenario resets them before its call and reads them after
 * the response is closed.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import com.seltatix.DrabeLioCoreSDK.Utils.RetryInterceptor;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/**
 * The clients the application builds at start carry the device id and user agent on every
 * request, and the master-account client retries a failed response once (RetryInterceptor(2)).
 */
public class ClientInterceptorsTest {

    @Test
    public void headersOnEveryAttemptAndOneRetryAfterAFailure() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Counts the failing answers left: getAndDecrement returns 1 on the first request (500)
        // and 0 on the second (200), so this run takes exactly two attempts.
        AtomicInteger failures = new AtomicInteger(1);
        AtomicBoolean failWithText = new AtomicBoolean();
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's threads, not the test's, so additions to the list
            // are synchronized.
            synchronized (seen) {
                seen.add(exchange.getRequestHeaders().getFirst("X-Device-Id") + "|"
                        + exchange.getRequestHeaders().getFirst("User-Agent"));
            }
            calls.incrementAndGet();
            int status = failures.getAndDecrement() > 0 ? 500 : 200;
            if (status == 500 && failWithText.get()) {
                exchange.sendResponseHeaders(status, 4);
                exchange.getResponseBody().write("busy".getBytes());
            } else {
                // A length of -1 sends no body, unlike the four-byte body of the text case.
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new DeviceIdInterceptor("device-1"))
                    .addInterceptor(new UserAgentInterceptor("DrabeLio/25.1.0"))
                    .addInterceptor(new RetryInterceptor(2))
                    .build();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
            }
            assertEquals(2, calls.get());
            assertEquals("device-1|DrabeLio/25.1.0", seen.get(0));
            // Both attempts carry the same headers, so the interceptors also act on the retried
            // request.
            assertEquals(seen.get(0), seen.get(1));

            // Two failures in a row: the second failed response is handed back, no third attempt.
            calls.set(0);
            // Five pending failures outlast the two attempts: the countdown goes 5, then 4, and
            // the client stops there.
            failures.set(5);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(500, response.code());
            }
            assertEquals(2, calls.get());

            // A failed response with a body, as servers send, is retried as well.
            calls.set(0);
            failures.set(1);
            failWithText.set(true);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
            }
            assertEquals(2, calls.get());
        } finally {
            server.stop(0);
        }
    }
}
