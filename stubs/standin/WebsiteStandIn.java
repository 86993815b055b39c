package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company website whose pages the app opens in custom tabs and web views
 * (forgot password, More's links, terms, privacy, help, eGift): the page URL settings
 * (R.string.loginSuccessMessage, aboutLabel, helpUrl, eGiftUrl and the others) point at
 * 127.0.0.1 on its port. Each page is a plain HTML page carrying its title; any other path or
 * method is answered "Page not found".
 */
public final class WebsiteStandIn {

    /** The site's pages, by path, with their titles. */
    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/", "Home");
        PAGES.put("/pages/forgot-password", "Forgot password");
        PAGES.put("/pages/about", "About us");
        PAGES.put("/pages/licenses", "Licences");
        PAGES.put("/pages/ratings", "Rate the app");
        PAGES.put("/pages/help", "Help");
        PAGES.put("/pages/faq", "Frequently asked questions");
        PAGES.put("/pages/contact", "Contact us");
        PAGES.put("/pages/support", "Support");
        PAGES.put("/pages/social", "Follow us");
        PAGES.put("/pages/news", "News");
        PAGES.put("/pages/terms", "Terms of use");
        PAGES.put("/pages/privacy", "Privacy policy");
        PAGES.put("/pages/online-exclusives", "Online exclusives");
        PAGES.put("/pages/egift", "eGift cards");
    }

    void start(int port) throws IOException {
        HttpServer server = StandIns.bind(port);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "WebsiteStandIn");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String title = "GET".equals(ex.getRequestMethod()) ? PAGES.get(ex.getRequestURI().getPath()) : null;
        int status = title == null ? 404 : 200;
        if (title == null) title = "Page not found";
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, page.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page);
        }
    }
}
