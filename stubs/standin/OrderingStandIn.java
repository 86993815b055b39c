/*
 * Each path and method gets one handler, registered in the constructor. Each handler finds its
 * store, basket or user through lookup methods that throw a Failure with an HTTP status, which
 * errorBody turns into the error reply. Replies are built from the shared StandIns catalogue.
 * Baskets live in the baskets map and are priced again on every reply: basketJson calls totals,
 * which prices each item from product and option costs, caps reward discounts at the subtotal,
 * taxes the rest at the store's rate, and adds the tip and a dispatch charge. Once recordOrder
 * marks a basket submitted, every route that looks it up through basket() answers 400, and the
 * order is copied into its user's recent orders.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.StandIns.arr;
import static standin.StandIns.money;
import static standin.StandIns.obj;

/**
 * Stand-in for the ordering (Olo) API the app reaches through app.api.OloApiClient and the
 * app.api.*Api classes (paths in app.olo.OloApiConfig.Endpoints), on 127.0.0.1 at the port of
 * R.string.oloBaseUrl. Stores, menus, baskets with totals computed from the item and option
 * prices and the store's tax rate, users with their favourites, saved products, addresses and
 * recent orders, all in memory. Any API key is accepted.
 */
public final class OrderingStandIn extends JsonServer {

    static final DateTimeFormatter OLO_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    static final class Item {
        long id, productId;
        int quantity;
        List<Long> options = new ArrayList<>();
        String instructions = "", recipient = "";
    }

    static final class Basket {
        String id, authToken;
        long vendorId;
        List<Item> items = new ArrayList<>();
        String timeWanted, deliveryMode = "pickup";
        JSONObject deliveryAddress;
        double tip, discount;
        JSONArray rewards = new JSONArray();
        JSONArray customFields = new JSONArray();
        long nextItemId = 1;
        boolean submitted;
    }

    static final class User {
        String authToken, firstName = "", lastName = "", email = "", contactDetails = "", password = "";
        /** The master-account member the user signed in as, when the app signed in with a member's token. */
        String memberUuid;
        List<Long> favLocations = new ArrayList<>();
        List<JSONObject> savedProducts = new ArrayList<>();
        List<JSONObject> addresses = new ArrayList<>();
        List<JSONObject> faves = new ArrayList<>();
        List<JSONObject> orders = new ArrayList<>();
    }

    final Map<String, Basket> baskets = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> providerTokens = new LinkedHashMap<>();
    private long nextId = 7000;

    OrderingStandIn() {
        // restaurants
        route("GET", "/restaurants", c -> obj("restaurants", storesJson(new ArrayList<>(StandIns.stores.values()), null, null)));
        route("GET", "/restaurants/near", this::near);
        route("GET", "/restaurants/byref/([^/]+)", c -> {
            List<StandIns.Store> found = new ArrayList<>();
            for (StandIns.Store s : StandIns.stores.values()) if (s.extref.equals(c.group(1))) found.add(s);
            return obj("restaurants", storesJson(found, null, null));
        });
        route("GET", "/restaurants/(\\d+)", c -> storeJson(store(c.group(1)), null, null));
        route("GET", "/restaurants/(\\d+)/calendars", this::calendar);
        route("GET", "/restaurants/(\\d+)/disclaimers", c -> {
            StandIns.Store s = store(c.group(1));
            return obj("disclaimers", new JSONArray().put(obj("code", "tax", "name", "Sales tax",
                    "disclaimer", "Prices do not include sales tax of " + money(s.taxRate * 100) + "%.", "images", new JSONArray())));
        });
        route("GET", "/restaurants/(\\d+)/menu", c -> {
            store(c.group(1));
            return menuJson();
        });
        route("GET", "/products/(\\d+)/modifiers", c -> obj("optiongroups", groupsJson(product(Long.parseLong(c.group(1))))));

        // baskets
        route("POST", "/baskets/create", c -> {
            JSONObject body = c.json();
            Basket b = new Basket();
            b.id = UUID.randomUUID().toString();
            b.vendorId = body.getLong("vendorid");
            b.customFields = new JSONArray(store(String.valueOf(b.vendorId)).customFields.toString());
            b.authToken = body.isNull("authtoken") ? null : body.optString("authtoken", null);
            baskets.put(b.id, b);
            return basketJson(b);
        });
        route("GET", "/baskets/([^/]+)", c -> basketJson(basket(c.group(1))));
        route("POST", "/baskets/([^/]+)/products/batch", c -> addProducts(basket(c.group(1)), c.json().getJSONArray("products"), false));
        route("PUT", "/baskets/([^/]+)/products/batch", c -> addProducts(basket(c.group(1)), c.json().getJSONArray("products"), true));
        route("POST", "/baskets/([^/]+)/products/bychainid", c -> {
            Basket b = basket(c.group(1));
            addByChainId(b, c.json());
            return basketJson(b);
        });
        route("POST", "/baskets/([^/]+)/products/bychainid/batch", c -> {
            Basket b = basket(c.group(1));
            JSONArray list = c.json().getJSONArray("products");
            for (int i = 0; i < list.length(); i++) addByChainId(b, list.getJSONObject(i));
            return obj("basket", basketJson(b), "errors", new JSONArray());
        });
        route("DELETE", "/baskets/([^/]+)/products/(\\d+)", c -> {
            Basket b = basket(c.group(1));
            long itemId = Long.parseLong(c.group(2));
            if (!b.items.removeIf(i -> i.id == itemId)) throw new Failure(404, "product not in basket");
            return basketJson(b);
        });
        route("POST", "/baskets/([^/]+)/validate", c -> {
            Basket b = basket(c.group(1));
            if (b.items.isEmpty()) throw new Failure(400, "The basket is empty.");
            if (!StandIns.stores.get(b.vendorId).open) throw new Failure(400, "The store is closed.");
            JSONObject totals = totals(b);
            return obj("basketid", b.id, "subtotal", totals.get("subtotal"), "tax", totals.get("salestax"),
                    "total", totals.get("total"), "customerhandoffcharge", totals.get("customerhandoffcharge"));
        });
        route("GET", "/baskets/([^/]+)/upsell", c -> {
            Basket b = basket(c.group(1));
            JSONArray items = new JSONArray();
            for (StandIns.Product p : StandIns.products.values()) {
                boolean inBasket = false;
                for (Item i : b.items) inBasket |= i.productId == p.id;
                if (!inBasket && p.groups.isEmpty()) {
                    items.put(obj("id", p.id, "name", p.name, "cost", "$" + String.format("%.2f", p.cost), "minquantity", 1, "maxquantity", 10));
                }
            }
            return obj("groups", new JSONArray().put(obj("title", "Add to your order", "items", items)));
        });
        route("PUT", "/baskets/([^/]+)/timewanted", c -> {
            Basket b = basket(c.group(1));
            JSONObject t = c.json();
            LocalDateTime wanted = LocalDateTime.of(t.getInt("year"), t.getInt("month"), t.getInt("day"), t.getInt("hour"), t.getInt("minute"));
            // Only a time already past is refused. Unlike Olo, which refuses a wanted time outside
            // the store's hours or beyond its advance-order window, this stub accepts any future
            // minute.
            if (wanted.isBefore(LocalDateTime.now().withSecond(0).withNano(0))) throw new Failure(400, "The requested time is in the past.");
            b.timeWanted = wanted.format(OLO_TIME);
            return basketJson(b);
        });
        route("DELETE", "/baskets/([^/]+)/timewanted", c -> {
            Basket b = basket(c.group(1));
            b.timeWanted = null;
            return basketJson(b);
        });
        route("PUT", "/baskets/([^/]+)/tip", c -> {
            Basket b = basket(c.group(1));
            double amount = c.json().getDouble("amount");
            if (amount < 0) throw new Failure(400, "A tip cannot be negative.");
            b.tip = money(amount);
            return basketJson(b);
        });
        route("PUT", "/baskets/([^/]+)/deliverymode", c -> {
            Basket b = basket(c.group(1));
            b.deliveryMode = c.json().getString("deliverymode");
            return basketJson(b);
        });
        route("PUT", "/baskets/([^/]+)/dispatchaddress", c -> {
            Basket b = basket(c.group(1));
            JSONObject address = c.json();
            if (!address.has("id")) address.put("id", nextId++);
            // Olo answers with every field of the address, empty where the request had none.
            for (String field : new String[]{"building", "streetaddress", "city", "zipcode", "phonenumber", "specialinstructions"}) {
                if (!address.has(field)) address.put(field, "");
            }
            b.deliveryAddress = address;
            b.deliveryMode = "dispatch";
            return basketJson(b);
        });
        route("GET", "/baskets/([^/]+)/deliveryaddress", c -> {
            Basket b = basket(c.group(1));
            if (b.deliveryAddress == null) throw new Failure(404, "The basket has no delivery address.");
            return b.deliveryAddress;
        });
        route("PUT", "/baskets/([^/]+)/customfields", c -> {
            Basket b = basket(c.group(1));
            JSONObject field = c.json();
            JSONArray kept = new JSONArray();
            for (int i = 0; i < b.customFields.length(); i++) {
                if (b.customFields.getJSONObject(i).optLong("id") != field.optLong("id")) kept.put(b.customFields.get(i));
            }
            kept.put(field);
            b.customFields = kept;
            return basketJson(b);
        });
        // The two schemes are the same for every basket and user, and their account lists are
        // always empty. Olo lists the signed-in user's saved cards there.
        route("GET", "/baskets/([^/]+)/billingschemes", c -> {
            basket(c.group(1));
            return obj("billingschemes", new JSONArray()
                    .put(obj("id", 1, "name", "Credit Card", "type", "creditcard", "supportsfulladdresscollection", false, "accounts", new JSONArray()))
                    .put(obj("id", 2, "name", "Gift Card", "type", "giftcard", "supportsfulladdresscollection", false, "accounts", new JSONArray())));
        });
        route("GET", "/baskets/([^/]+)/loyaltyschemes", c -> {
            Basket b = basket(c.group(1));
            JSONArray rewards = new JSONArray();
            MasterAccountStandIn.Account account = StandIns.masterAccount.accountForOloToken(c.query.get("authtoken"));
            if (account != null) for (JSONObject r : account.redeemedRewards) {
                boolean applied = false;
                for (int i = 0; i < b.rewards.length(); i++) applied |= b.rewards.getJSONObject(i).getString("reference").equals(r.getString("reference"));
                rewards.put(rewardJson(r, applied));
            }
            JSONObject membership = obj("id", 1, "description", "Rewards", "membershipnumber",
                    account == null ? "" : account.loyaltyNumber, "rewards", rewards);
            return obj("schemes", new JSONArray().put(obj("id", 1, "label", "Rewards", "name", "Rewards", "membership", membership)));
        });
        route("PUT", "/baskets/([^/]+)/loyaltyrewards/byref", c -> {
            Basket b = basket(c.group(1));
            JSONArray refs = c.json().getJSONArray("references");
            for (int i = 0; i < refs.length(); i++) {
                JSONObject reward = StandIns.masterAccount.findRedeemedReward(refs.getString(i));
                if (reward == null) throw new Failure(400, "Unknown reward " + refs.getString(i));
                b.rewards.put(rewardJson(reward, true));
            }
            return basketJson(b);
        });
        route("DELETE", "/baskets/([^/]+)/loyaltyrewards/byref/([^/]+)", c -> {
            Basket b = basket(c.group(1));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < b.rewards.length(); i++) {
                if (!b.rewards.getJSONObject(i).getString("reference").equals(c.group(2))) kept.put(b.rewards.get(i));
            }
            b.rewards = kept;
            return basketJson(b);
        });
        // The basket keeps every item and itemsnottransferred is always empty. Olo lists there the
        // items the new store cannot take, while this stub only checks that the new store exists.
        route("POST", "/baskets/([^/]+)/transfer", c -> {
            Basket b = basket(c.group(1));
            long vendor = c.json().getLong("vendorid");
            store(String.valueOf(vendor));
            b.vendorId = vendor;
            return obj("basket", basketJson(b), "itemsnottransferred", new JSONArray());
        });
        route("POST", "/baskets/createfromfave", c -> {
            long faveId = c.json().getLong("faveid");
            for (User u : users.values()) {
                for (JSONObject f : u.faves) {
                    if (f.getLong("id") == faveId) return basketJson(copyBasket(u, f.getLong("vendorid"), f.getJSONArray("basketitems")));
                }
            }
            throw new Failure(404, "No such favourite.");
        });
        route("POST", "/baskets/createfromorder", c -> {
            String orderId = c.json().getString("id");
            for (User u : users.values()) {
                for (JSONObject o : u.orders) {
                    if (o.getString("id").equals(orderId)) return basketJson(copyBasket(u, o.getLong("vendorid"), o.getJSONArray("basketitems")));
                }
            }
            throw new Failure(404, "No such order.");
        });

        // users
        route("POST", "/users/getorcreate", c -> {
            JSONObject body = c.json();
            // The app signs in with the member's master-account access token as the provider's
            // token: the provider's user is that member, the same user at each sign-in.
            MasterAccountStandIn.Account member = StandIns.masterAccount.accountForAccessToken(body.getString("providertoken"));
            String key = body.getString("provider") + ":" + (member != null ? member.uuid : body.getString("providertoken"));
            String token = providerTokens.get(key);
            if (token == null) {
                User u = newUser();
                u.memberUuid = member != null ? member.uuid : null;
                token = u.authToken;
                providerTokens.put(key, token);
            }
            claimBasket(body.optString("basketid", null), token);
            return obj("authtoken", token);
        });
        route("POST", "/users/create", c -> {
            JSONObject body = c.json();
            User u = newUser();
            u.firstName = body.optString("firstname");
            u.lastName = body.optString("lastname");
            u.email = body.optString("emailaddress");
            u.password = body.optString("password");
            u.contactDetails = body.optString("contactnumber");
            claimBasket(body.optString("basketid", null), u.authToken);
            return obj("authtoken", u.authToken, "firstname", u.firstName, "lastname", u.lastName, "emailaddress", u.email);
        });
        route("POST", "/users/authenticate", c -> {
            JSONObject body = c.json();
            for (User u : users.values()) {
                if (u.email.equalsIgnoreCase(body.getString("login")) && u.password.equals(body.getString("password"))) {
                    claimBasket(body.isNull("basketid") ? null : body.optString("basketid", null), u.authToken);
                    return obj("user", userJson(u));
                }
            }
            throw new Failure(401, "Invalid login or password.");
        });
        route("GET", "/users/([^/]+)", c -> userJson(user(c.group(1))));
        route("PUT", "/users/([^/]+)", c -> {
            User u = user(c.group(1));
            JSONObject body = c.json();
            u.firstName = body.optString("firstname", u.firstName);
            u.lastName = body.optString("lastname", u.lastName);
            u.email = body.optString("emailaddress", u.email);
            return userJson(u);
        });
        route("DELETE", "/users/([^/]+)", c -> {
            User u = user(c.group(1));
            users.remove(u.authToken);
            providerTokens.values().remove(u.authToken);
            return userJson(u);
        });
        route("POST", "/users/([^/]+)/password", c -> {
            User u = user(c.group(1));
            JSONObject body = c.json();
            if (!u.password.equals(body.getString("currentpassword"))) throw new Failure(400, "The current password is wrong.");
            u.password = body.getString("newpassword");
            return new JSONObject();
        });
        route("GET", "/users/([^/]+)/contactdetails", c -> obj("contactdetails", user(c.group(1)).contactDetails));
        route("PUT", "/users/([^/]+)/contactdetails", c -> {
            User u = user(c.group(1));
            u.contactDetails = c.json().getString("contactdetails");
            return obj("contactdetails", u.contactDetails);
        });
        route("GET", "/users/([^/]+)/recentorders", c -> obj("orders", arr(user(c.group(1)).orders)));
        route("GET", "/users/([^/]+)/faves", c -> obj("faves", arr(user(c.group(1)).faves)));
        route("POST", "/users/([^/]+)/faves", c -> {
            // Saves the basket's items as a favourite of this user (basketid, description).
            User u = user(c.group(1));
            JSONObject body = c.json();
            Basket b = basket(body.getString("basketid"));
            StandIns.Store s = store(String.valueOf(b.vendorId));
            JSONObject fave = obj("id", nextId++, "name", body.getString("description"), "vendorid", b.vendorId,
                    "vendorname", s.name, "disabled", false, "online", s.open, "basketitems", itemsJson(b));
            u.faves.add(fave);
            return obj("faves", arr(u.faves));
        });
        route("GET", "/users/([^/]+)/favelocations", c -> {
            User u = user(c.group(1));
            JSONArray list = new JSONArray();
            for (Long id : u.favLocations) list.put(vendorJson(id));
            return obj("favelocations", list);
        });
        route("POST", "/users/([^/]+)/favelocations/(\\d+)", c -> {
            User u = user(c.group(1));
            long id = store(c.group(2)).id;
            if (!u.favLocations.contains(id)) u.favLocations.add(id);
            return vendorJson(id);
        });
        route("DELETE", "/users/([^/]+)/favelocations/(\\d+)", c -> {
            user(c.group(1)).favLocations.remove(Long.valueOf(c.group(2)));
            return new JSONObject();
        });
        route("GET", "/users/([^/]+)/savedproducts", c -> obj("savedproducts", arr(user(c.group(1)).savedProducts)));
        route("POST", "/users/([^/]+)/savedproducts", c -> {
            User u = user(c.group(1));
            JSONObject saved = c.json();
            saved.put("id", String.valueOf(nextId++));
            saved.put("datecreated", LocalDateTime.now().format(OLO_TIME));
            // The saved product names the menu product and says whether it can still be ordered.
            JSONObject product = saved.getJSONObject("product");
            StandIns.Product menuProduct = StandIns.productByChainId(product.optLong("chainproductid"));
            product.put("name", menuProduct == null ? "" : menuProduct.name);
            product.put("availability", obj("available", menuProduct != null, "isdeleted", false));
            // Each choice is named from the menu as well: the app saves only its id and quantity.
            JSONArray choices = product.optJSONArray("choices");
            for (int k = 0; choices != null && k < choices.length(); k++) {
                StandIns.Option option = StandIns.options.get(choices.getJSONObject(k).optLong("chainchoiceid"));
                choices.getJSONObject(k).put("name", option == null ? "" : option.name);
            }
            u.savedProducts.add(saved);
            return saved;
        });
        route("DELETE", "/users/([^/]+)/savedproducts/([^/]+)", c -> {
            User u = user(c.group(1));
            String id = c.group(2);
            u.savedProducts.removeIf(p -> p.optString("id").equals(id));
            return new JSONObject();
        });
        route("GET", "/users/([^/]+)/userdeliveryaddresses", c -> obj("deliveryaddresses", arr(user(c.group(1)).addresses)));
        route("DELETE", "/users/([^/]+)/userdeliveryaddresses/(\\d+)", c -> {
            User u = user(c.group(1));
            long id = Long.parseLong(c.group(2));
            u.addresses.removeIf(a -> a.optLong("id") == id);
            return new JSONObject();
        });
    }

    @Override
    JSONObject errorBody(Failure failure) {
        return obj("num", failure.status == 404 ? 404 : 200 + failure.status % 100, "message", failure.getMessage(), "code", failure.status);
    }

    /** A member's reward as the basket's loyalty scheme and applied rewards carry it. */
    private static JSONObject rewardJson(JSONObject r, boolean applied) throws Exception {
        return obj("membershipid", 1, "reference", r.getString("reference"), "label", r.getString("label"),
                "description", r.getString("label"), "fineprint", "", "imageurl", "", "type", "reward", "value", r.getDouble("value"),
                "quantityavailable", 1, "rewardid", Long.parseLong(r.getString("reference")), "applied", applied,
                "items", new JSONArray(), "categories", new JSONArray());
    }

    // ---- lookups ----

    StandIns.Store store(String id) {
        StandIns.Store s = StandIns.stores.get(Long.parseLong(id));
        if (s == null) throw new Failure(404, "No such restaurant " + id);
        return s;
    }

    Basket basket(String id) {
        Basket b = baskets.get(id);
        if (b == null) throw new Failure(404, "No such basket " + id);
        if (b.submitted) throw new Failure(400, "The basket has already been submitted.");
        return b;
    }

    private User user(String token) {
        User u = users.get(token);
        if (u == null) throw new Failure(401, "Invalid auth token.");
        return u;
    }

    private StandIns.Product product(long id) {
        StandIns.Product p = StandIns.products.get(id);
        if (p == null) throw new Failure(404, "No such product " + id);
        return p;
    }

    private User newUser() {
        User u = new User();
        u.authToken = UUID.randomUUID().toString().replace("-", "");
        users.put(u.authToken, u);
        return u;
    }

    private void claimBasket(String basketId, String token) {
        if (basketId != null && baskets.containsKey(basketId)) baskets.get(basketId).authToken = token;
    }

    /** Adds an order placed for the basket to its user's recent orders. */
    void recordOrder(Basket b, JSONObject order) throws Exception {
        b.submitted = true;
        if (b.authToken == null || !users.containsKey(b.authToken)) return;
        JSONObject kept = new JSONObject(order.toString());
        kept.put("basketitems", itemsJson(b));
        users.get(b.authToken).orders.add(0, kept);
        User u = users.get(b.authToken);
        if (b.deliveryAddress != null) {
            boolean known = false;
            for (JSONObject address : u.addresses) known |= address.optLong("id") == b.deliveryAddress.optLong("id");
            if (!known) u.addresses.add(b.deliveryAddress);
        }
    }

    // ---- basket work ----

    private JSONObject addProducts(Basket b, JSONArray list, boolean update) throws Exception {
        JSONArray errors = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            long productId = p.getLong("productid");
            Item item = null;
            if (update) {
                for (Item existing : b.items) if (existing.id == productId || existing.productId == productId) item = existing;
                if (item == null) {
                    errors.put(obj("productid", productId, "message", "Product is not in the basket."));
                    continue;
                }
            } else {
                if (!StandIns.products.containsKey(productId)) {
                    errors.put(obj("productid", productId, "message", "Product is not on the menu."));
                    continue;
                }
                item = new Item();
                item.productId = productId;
            }
            int quantity = p.optInt("quantity", 1);
            List<Long> chosen = parseOptions(p.optString("options", ""));
            // The batch form names each choice as {choiceid, quantity} under "choices".
            JSONArray choices = p.optJSONArray("choices");
            for (int k = 0; choices != null && k < choices.length(); k++) chosen.add(choices.getJSONObject(k).getLong("choiceid"));
            String invalid = checkOptions(StandIns.products.get(item.productId), chosen);
            if (quantity < 1 || invalid != null) {
                errors.put(obj("productid", productId, "message", invalid != null ? invalid : "Quantity must be at least 1."));
                continue;
            }
            item.quantity = quantity;
            item.options = chosen;
            item.instructions = p.optString("specialinstructions", "");
            item.recipient = p.optString("recipient", "");
            if (!update) {
                item.id = b.nextItemId++;
                b.items.add(item);
            }
        }
        return obj("basket", basketJson(b), "errors", errors);
    }

    private void addByChainId(Basket b, JSONObject p) throws Exception {
        StandIns.Product product = StandIns.productByChainId(p.getLong("chainproductid"));
        if (product == null) throw new Failure(400, "Product is not on the menu.");
        Item item = new Item();
        item.id = b.nextItemId++;
        item.productId = product.id;
        item.quantity = p.optInt("quantity", 1);
        item.options = parseOptions(p.optString("options", ""));
        // The app names each choice as {chainchoiceid, quantity} under "choices".
        JSONArray choices = p.optJSONArray("choices");
        for (int k = 0; choices != null && k < choices.length(); k++) item.options.add(choices.getJSONObject(k).getLong("chainchoiceid"));
        String invalid = checkOptions(product, item.options);
        if (invalid != null) throw new Failure(400, invalid);
        item.instructions = p.optString("specialinstructions", "");
        b.items.add(item);
    }

    private static List<Long> parseOptions(String options) {
        List<Long> ids = new ArrayList<>();
        for (String s : options.split(",")) if (!s.trim().isEmpty() && !s.trim().equals("null")) ids.add(Long.parseLong(s.trim()));
        return ids;
    }

    /** null when the options fit the product: each known, each mandatory group answered. */
    private static String checkOptions(StandIns.Product product, List<Long> chosen) {
        for (Long id : chosen) {
            boolean known = false;
            for (StandIns.OptionGroup g : product.groups) for (StandIns.Option o : g.options) known |= o.id == id;
            if (!known) return "Option " + id + " does not belong to " + product.name + ".";
        }
        for (StandIns.OptionGroup g : product.groups) {
            if (!g.mandatory) continue;
            boolean answered = false;
            for (StandIns.Option o : g.options) answered |= chosen.contains(o.id);
            if (!answered) return g.description + " is required for " + product.name + ".";
        }
        return null;
    }

    private Basket copyBasket(User u, long vendorId, JSONArray items) throws Exception {
        Basket b = new Basket();
        b.id = UUID.randomUUID().toString();
        b.vendorId = vendorId;
        b.customFields = new JSONArray(StandIns.stores.get(vendorId).customFields.toString());
        b.authToken = u.authToken;
        baskets.put(b.id, b);
        addProducts(b, items, false);
        return b;
    }

    static double itemTotal(Item i) {
        double unit = StandIns.products.get(i.productId).cost;
        for (Long o : i.options) unit += StandIns.options.get(o).cost;
        return money(unit * i.quantity);
    }

    JSONObject totals(Basket b) throws Exception {
        StandIns.Store store = StandIns.stores.get(b.vendorId);
        double subtotal = 0;
        for (Item i : b.items) subtotal += itemTotal(i);
        subtotal = money(subtotal);
        double discount = 0;
        for (int i = 0; i < b.rewards.length(); i++) discount += b.rewards.getJSONObject(i).getDouble("value");
        discount = money(Math.min(discount, subtotal));
        double tax = money((subtotal - discount) * store.taxRate);
        // The dispatch charge is a fixed 2.99 whatever the store or address, where Olo charges the
        // fee the store's delivery service quotes. With a 10.00 subtotal, no rewards, a 0.08 tax
        // rate and no tip, a dispatch basket totals 10.00 + 0.80 + 2.99 = 13.79.
        double handoff = "dispatch".equals(b.deliveryMode) ? 2.99 : 0;
        double total = money(subtotal - discount + tax + b.tip + handoff);
        return obj("subtotal", subtotal, "discount", discount, "salestax", tax, "customerhandoffcharge", handoff, "total", total);
    }

    private JSONArray itemsJson(Basket b) throws Exception {
        JSONArray items = new JSONArray();
        for (Item i : b.items) {
            StringBuilder opts = new StringBuilder();
            for (Long o : i.options) opts.append(opts.length() == 0 ? "" : ",").append(o);
            items.put(obj("productid", i.productId, "quantity", i.quantity, "options", opts.toString(), "specialinstructions", i.instructions));
        }
        return items;
    }

    JSONObject basketJson(Basket b) throws Exception {
        JSONObject t = totals(b);
        JSONArray products = new JSONArray();
        for (Item i : b.items) {
            StandIns.Product p = StandIns.products.get(i.productId);
            JSONArray choices = new JSONArray();
            for (Long o : i.options) {
                StandIns.Option opt = StandIns.options.get(o);
                choices.put(obj("id", o, "optionid", o, "chainchoiceid", o, "name", opt.name, "metric", 0, "indent", 0, "quantity", 1, "cost", opt.cost, "customfields", new JSONArray()));
            }
            products.put(obj("id", i.id, "productId", i.productId, "name", p.name, "quantity", i.quantity,
                    "basecost", p.cost, "totalcost", itemTotal(i), "specialinstructions", i.instructions,
                    "recipient", i.recipient, "choices", choices));
        }
        // The lead time is made up here as 10 minutes plus 2 per basket item, so three items give
        // 16 minutes from now. Olo takes it from the store's own lead time and load.
        LocalDateTime ready = LocalDateTime.now().plusMinutes(10 + 2L * b.items.size());
        return obj("id", b.id, "timewanted", b.timeWanted, "earliestreadytime", ready.format(OLO_TIME),
                "subtotal", t.get("subtotal"), "salestax", t.get("salestax"), "total", t.get("total"), "tip", b.tip,
                "coupondiscount", 0.0, "discount", t.get("discount"), "vendorid", b.vendorId,
                "vendoronline", StandIns.stores.get(b.vendorId).open, "deliverymode", b.deliveryMode, "contactnumber", "",
                "customerhandoffcharge", t.get("customerhandoffcharge"), "leadtimeestimateminutes", 10 + 2 * b.items.size(),
                "products", products, "appliedrewards", b.rewards, "discounts", new JSONArray(), "fees", new JSONArray(),
                "customfields", b.customFields, "deliveryaddress", b.deliveryAddress, "allowstip", true);
    }

    // ---- stores and menu ----

    private Object near(Call c) throws Exception {
        double lat = Double.parseDouble(c.query.get("lat"));
        double lng = Double.parseDouble(c.query.get("long"));
        double radius = Double.parseDouble(c.query.get("radius"));
        List<StandIns.Store> found = new ArrayList<>();
        for (StandIns.Store s : StandIns.stores.values()) if (miles(lat, lng, s.lat, s.lng) <= radius) found.add(s);
        found.sort((a, b) -> Double.compare(miles(lat, lng, a.lat, a.lng), miles(lat, lng, b.lat, b.lng)));
        JSONArray list = storesJson(found, lat, lng);
        // The app's client puts the calendar days wanted in "sort" and "bounding" (yyyyMMdd).
        if (c.query.get("sort") != null && c.query.get("sort").matches("\\d{8}")) {
            LocalDate from = day(c.query.get("sort"), LocalDate.now());
            for (int i = 0; i < found.size(); i++) {
                list.getJSONObject(i).put("calendars", calendarsJson(found.get(i), from, day(c.query.get("bounding"), from)));
            }
        }
        return obj("restaurants", list);
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JSONArray storesJson(List<StandIns.Store> list, Double lat, Double lng) throws Exception {
        JSONArray a = new JSONArray();
        for (StandIns.Store s : list) a.put(storeJson(s, lat, lng));
        return a;
    }

    private JSONObject storeJson(StandIns.Store s, Double lat, Double lng) throws Exception {
        double distance = lat == null ? 0 : money(miles(lat, lng, s.lat, s.lng));
        // The fields utcoffset -8, advanceorderdays 6, the card types and the support flags are
        // the same for every store. Olo sends each store's own settings. Only availability follows
        // the store's open flag.
        return obj("id", s.id, "name", s.name, "storename", s.name, "telephone", s.phone, "streetaddress", s.street,
                "crossstreet", "", "city", s.city, "state", s.state, "zip", s.zip, "latitude", s.lat, "longitude", s.lng,
                "url", "", "mobileurl", "", "distance", distance, "extref", s.extref, "advanceonly", false,
                "advanceorderdays", 6, "utcoffset", -8, "supportscoupons", true, "supportedcardtypes", "Visa/Mastercard/Amex",
                "supportstip", true, "supportsdispatch", true, "supportscurbside", false, "supportsdrivethru", false,
                "supportsonlineordering", s.open, "supportsloyalty", true, "hasolopass", false, "isavailable", s.open,
                "customerfacingmessage", "", "customfields", new JSONArray(), "labels", new JSONArray(), "calendars", null, "attributes", s.attributes);
    }

    /** The store's business hours (06:00-20:00 unless set) on each day from "from" to "to" (yyyyMMdd...), a week by default. */
    private Object calendar(Call c) throws Exception {
        StandIns.Store s = store(c.group(1));
        LocalDate from = day(c.query.get("from"), LocalDate.now());
        return obj("calendar", calendarsJson(s, from, day(c.query.get("to"), from.plusDays(6))));
    }

    private static JSONArray calendarsJson(StandIns.Store s, LocalDate from, LocalDate to) throws Exception {
        JSONArray ranges = new JSONArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            ranges.put(obj("start", d.format(DAY) + " " + s.opens, "end", d.format(DAY) + " " + s.closes,
                    "weekday", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US)));
        }
        return new JSONArray().put(obj("type", "business", "label", "Business", "ranges", ranges));
    }

    private static LocalDate day(String text, LocalDate fallback) {
        if (text == null) return fallback;
        String digits = text.replaceAll("[^0-9]", "");
        try {
            return digits.length() >= 8 ? LocalDate.parse(digits.substring(0, 8), DAY) : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    private JSONObject menuJson() throws Exception {
        JSONArray categories = new JSONArray();
        for (StandIns.Category c : StandIns.menu) {
            JSONArray products = new JSONArray();
            for (StandIns.Product p : c.products) {
                products.put(obj("id", p.id, "chainproductid", p.chainId, "name", p.name, "description", p.description,
                        "cost", p.cost, "basecalories", null, "maxcalories", null, "caloriesseparator", null,
                        "displayid", String.valueOf(p.id), "starthour", 0, "endhour", 24, "imagefilename", "product-" + p.id + ".png",
                        "images", new JSONArray(), "menuitemlabels", new JSONArray(), "metadata", new JSONArray()));
            }
            categories.put(obj("id", c.id, "name", c.name, "description", c.description, "images", new JSONArray(),
                    "products", products, "metadata", new JSONArray()));
        }
        return obj("imagepath", "http://127.0.0.1:" + StandIns.ORDERING_PORT + "/images/", "categories", categories);
    }

    private JSONArray groupsJson(StandIns.Product p) throws Exception {
        JSONArray groups = new JSONArray();
        for (StandIns.OptionGroup g : p.groups) {
            JSONArray options = new JSONArray();
            for (StandIns.Option o : g.options) {
                options.put(obj("id", o.id, "name", o.name, "chainoptionid", o.id, "isdefault", o == g.options.get(0),
                        "cost", o.cost, "children", false, "modifiers", null, "fields", null, "metadata", null, "availability", null));
            }
            groups.put(obj("id", g.id, "description", g.description, "mandatory", g.mandatory, "parentchoiceid", "",
                    "supportschoicequantities", false, "options", options, "metadata", null));
        }
        return groups;
    }

    private JSONObject vendorJson(long id) throws Exception {
        StandIns.Store s = StandIns.stores.get(id);
        return obj("id", id, "vendorid", id, "vendorname", s.name);
    }

    private JSONObject userJson(User u) throws Exception {
        return obj("authtoken", u.authToken, "firstname", u.firstName, "lastname", u.lastName, "cardsuffix", "",
                "emailaddress", u.email, "basketid", "");
    }
}
