package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-ins for the app's servers (not app code): the master-account API, the ordering (Olo)
 * API, the two SignalR hubs (store status, active orders), the payments endpoint, the geocoding
 * API and the company website. They run in this process on 127.0.0.1 at the ports the base-URL
 * string resources name (res/values/strings_network.xml; the website's pages are URL settings of
 * their own) and share the in-memory state below, seeded with a few stores and a small menu.
 * start() starts them once; tests and the start command call it.
 */
public final class StandIns {

    public static final int MASTER_ACCOUNT_PORT = 18081;
    public static final int ORDERING_PORT = 18082;
    public static final int STORE_HUB_PORT = 18083;
    public static final int ORDERS_HUB_PORT = 18084;
    public static final int PAYMENTS_PORT = 18085;
    public static final int GEOCODING_PORT = 18086;
    public static final int WEBSITE_PORT = 18087;

    /** Every handler runs under this lock, so the state needs no other synchronisation. */
    static final Object LOCK = new Object();

    static final Map<Long, Store> stores = new LinkedHashMap<>();
    static final List<Category> menu = new ArrayList<>();
    static final Map<Long, Product> products = new LinkedHashMap<>();
    static final Map<Long, Option> options = new LinkedHashMap<>();

    public static MasterAccountStandIn masterAccount;
    public static OrderingStandIn ordering;
    public static SignalRHubStandIn storeHub;
    public static SignalRHubStandIn ordersHub;
    public static PaymentsStandIn payments;
    public static GeocodingStandIn geocoding;

    private static boolean started;

    private StandIns() {
    }

    /** Starts the servers once; later calls return at once. */
    public static synchronized void start() {
        if (started) return;
        seed();
        try {
            masterAccount = new MasterAccountStandIn();
            masterAccount.start(MASTER_ACCOUNT_PORT);
            ordering = new OrderingStandIn();
            ordering.start(ORDERING_PORT);
            storeHub = new SignalRHubStandIn("/storestatus");
            storeHub.start(STORE_HUB_PORT);
            ordersHub = new SignalRHubStandIn("/activeorders");
            ordersHub.start(ORDERS_HUB_PORT);
            payments = new PaymentsStandIn();
            payments.start(PAYMENTS_PORT);
            geocoding = new GeocodingStandIn();
            geocoding.start(GEOCODING_PORT);
            new WebsiteStandIn().start(WEBSITE_PORT);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in servers could not start", e);
        }
        started = true;
    }

    /**
     * Opens or closes a store for online ordering (the ordering API then reports it so) and pushes
     * its new status to the store-status hub's subscribers.
     */
    public static void setStoreOpen(long storeId, boolean open) {
        JSONObject status;
        synchronized (LOCK) {
            Store s = stores.get(storeId);
            if (s == null) throw new IllegalArgumentException("no store " + storeId);
            s.open = open;
            s.lastUpdated = ZonedDateTime.now(ZoneOffset.UTC).withNano(0).toString();
            status = obj("restaurantId", s.id, "storeNumber", s.extref, "restaurantName", s.name,
                    "oloStatus", open ? "Online" : "Offline", "oloDetailedStatus", open ? "Accepting orders" : "Not accepting orders",
                    "posStatus", "Online", "eightySixed", new JSONArray(),
                    "lastUpdatedLocation", s.lastUpdated, "lastUpdatedMenu", s.lastUpdated, "lastUpdatedMetadata", s.lastUpdated,
                    "lastUpdatedOlo", s.lastUpdated, "lastUpdatedPos", s.lastUpdated, "lastUpdatedEightySixed", s.lastUpdated);
        }
        storeHub.sendToGroup(SignalRHubStandIn.STORES_GROUP, "StoreStatusUpdate", status);
    }

    /** Sets the daily business hours ("HH:mm") the ordering API's calendar gives a store. */
    public static void setStoreHours(long storeId, String opens, String closes) {
        synchronized (LOCK) {
            Store s = stores.get(storeId);
            s.opens = opens;
            s.closes = closes;
        }
    }

    /**
     * Binds a server to 127.0.0.1:port. While another process (another test run on this machine)
     * holds the port, waits for it to be released, up to three minutes.
     */
    static HttpServer bind(int port) throws IOException {
        long deadline = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }

    // ---- seed: a few stores and a small menu ----

    static final class Store {
        long id;
        String name, extref, street, city, state, zip, phone;
        double lat, lng, taxRate;
        boolean open = true;
        String opens = "06:00", closes = "20:00";
        /** The custom fields the store asks a basket to fill in (its baskets start with them empty). */
        JSONArray customFields = new JSONArray();
        /** The store's attributes ("LP": run by a licensed partner). */
        JSONArray attributes = new JSONArray();
        String lastUpdated = ZonedDateTime.now(ZoneOffset.UTC).withNano(0).toString();
    }

    static final class Category {
        long id;
        String name, description;
        List<Product> products = new ArrayList<>();
    }

    static final class Product {
        long id, chainId;
        String name, description;
        double cost;
        List<OptionGroup> groups = new ArrayList<>();
    }

    static final class OptionGroup {
        long id;
        String description;
        boolean mandatory;
        List<Option> options = new ArrayList<>();
    }

    static final class Option {
        long id;
        String name;
        double cost;
    }

    private static void seed() {
        addStore(101, "Market Street", "1001", "100 Market St", "San Francisco", "CA", "94105", 37.7936, -122.3958, 0.08625);
        addStore(102, "College Avenue", "1002", "2000 College Ave", "Berkeley", "CA", "94704", 37.8597, -122.2540, 0.1025);
        addStore(103, "Castro Street", "1003", "300 Castro St", "Mountain View", "CA", "94041", 37.3927, -122.0794, 0.09125);
        stores.get(103L).customFields.put(obj("id", 31, "label", "Name for the pickup shelf", "isrequired", true, "scope", "pickup", "validationregex", "", "value", ""));
        addStore(104, "Airport Terminal B", "1004", "6900 Airport Blvd", "Sacramento", "CA", "95837", 38.6954, -121.5908, 0.0875);
        stores.get(104L).attributes.put("LP");

        Category coffee = addCategory(11, "Drinks|Coffee", "Brewed and espresso drinks");
        Product drip = addProduct(coffee, 2001, 9001, "House Coffee", "Freshly brewed", 2.95);
        OptionGroup size = addGroup(drip, 501, "Size", true);
        addOption(size, 5011, "Small", 0.0);
        addOption(size, 5012, "Large", 0.75);
        Product latte = addProduct(coffee, 2002, 9002, "Caffe Latte", "Espresso with steamed milk", 4.65);
        OptionGroup milk = addGroup(latte, 502, "Milk", false);
        addOption(milk, 5021, "Whole milk", 0.0);
        addOption(milk, 5022, "Oat milk", 0.70);
        Category bakery = addCategory(12, "Food|Bakery", "Baked every morning");
        addProduct(bakery, 2003, 9003, "Butter Croissant", "Flaky and buttery", 3.25);
        addProduct(bakery, 2004, 9004, "Blueberry Muffin", "With streusel top", 3.50);
    }

    private static void addStore(long id, String name, String extref, String street, String city, String state, String zip, double lat, double lng, double taxRate) {
        Store s = new Store();
        s.id = id;
        s.name = name;
        s.extref = extref;
        s.street = street;
        s.city = city;
        s.state = state;
        s.zip = zip;
        s.phone = "(555) 010-" + extref;
        s.lat = lat;
        s.lng = lng;
        s.taxRate = taxRate;
        stores.put(id, s);
    }

    private static Category addCategory(long id, String name, String description) {
        Category c = new Category();
        c.id = id;
        c.name = name;
        c.description = description;
        menu.add(c);
        return c;
    }

    private static Product addProduct(Category c, long id, long chainId, String name, String description, double cost) {
        Product p = new Product();
        p.id = id;
        p.chainId = chainId;
        p.name = name;
        p.description = description;
        p.cost = cost;
        c.products.add(p);
        products.put(id, p);
        return p;
    }

    private static OptionGroup addGroup(Product p, long id, String description, boolean mandatory) {
        OptionGroup g = new OptionGroup();
        g.id = id;
        g.description = description;
        g.mandatory = mandatory;
        p.groups.add(g);
        return g;
    }

    private static void addOption(OptionGroup g, long id, String name, double cost) {
        Option o = new Option();
        o.id = id;
        o.name = name;
        o.cost = cost;
        g.options.add(o);
        options.put(id, o);
    }

    static Product productByChainId(long chainId) {
        for (Product p : products.values()) if (p.chainId == chainId) return p;
        return null;
    }

    /** Money rounded to cents, half up. */
    static double money(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                o.put((String) keyValues[i], keyValues[i + 1] == null ? JSONObject.NULL : keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static JSONArray arr(List<?> items) {
        JSONArray a = new JSONArray();
        for (Object i : items) a.put(i);
        return a;
    }
}
