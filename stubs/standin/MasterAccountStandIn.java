/*
 * Answers the master-account routes that the constructor registers, keeping every account, token,
 * gift card and history entry in memory. A call gets its account through the token route, which
 * handles the password, refresh_token and client_credentials grants; a client-credentials token
 * carries no account, so calls that need one fail with 403. Points move in a loop: submitting an
 * order earns floor(subtotal minus discount) points; executeSaleForAccount spends them, priced by
 * pointCost, on rewards whose reference is 9000 plus the product's chainId; a later submit removes
 * the rewards its basket names. Submitting an order also reads the basket and totals from
 * StandIns.ordering, records the order there, and pushes the account's active orders through
 * StandIns.ordersHub when it is set. Each change to points or card balances puts a new history
 * entry at the front of the account's list. The public seeding methods take StandIns.LOCK.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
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
 * Stand-in for the master-account API (account, OAuth tokens, loyalty, stored-value cards, credit
 * cards, transaction history, messages, notifications, feedback, order submission and tipping) that the
 * app reaches through app.auth.MasterAccountClient (paths in app.auth.MasterAccountEndpoint), on
 * 127.0.0.1 at the port of R.string.masterAccountHost; the token URL is
 * R.string.masterAccountConfigDefault. Accounts, tokens, points and balances live in memory:
 * points come from the purchases submitted here, balances from reloads and transfers. Any client
 * id and secret are accepted.
 */
public final class MasterAccountStandIn extends JsonServer {

    /** Lifetime of an access token, in seconds. */
    public static int tokenLifetimeSeconds = 1800;
    static final int POINTS_PER_REWARD = 100;
    static final double MAX_CARD_BALANCE = 500.0;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The history's datetime, as PaytronixLoyaltyHistory parses it. */
    private static final DateTimeFormatter HISTORY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ");

    static final class Account {
        String uuid, email, password, firstName, lastName, phone = "", birthday = "", postalCode = "", loyaltyNumber;
        boolean emailOptIn, smsActive, loyaltyEnabled = true;
        int points, pointsUsed;
        List<JSONObject> cards = new ArrayList<>();
        List<JSONObject> creditCards = new ArrayList<>();
        List<JSONObject> transactions = new ArrayList<>();
        List<JSONObject> messages = new ArrayList<>();
        List<JSONObject> externalAccounts = new ArrayList<>();
        List<JSONObject> redeemedRewards = new ArrayList<>();
        List<JSONObject> activeOrders = new ArrayList<>();
        List<JSONObject> feedback = new ArrayList<>();
    }

    private static final class Token {
        Account account;
        long expiresAt;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, Account> refreshTokens = new LinkedHashMap<>();
    /** Cards sold at the register and not on any account, by number. */
    private final Map<String, JSONObject> giftCards = new LinkedHashMap<>();
    private long nextNumber = 600100200300L;
    private int nextMessage = 1;

    MasterAccountStandIn() {
        route("POST", "/oauth/token", this::token);
        route("POST", "/token", this::token);

        route("POST", "/account/v1/", c -> {
            JSONObject body = c.json();
            String email = body.getString("email");
            Account known = accountByEmail(email);
            JSONObject loyaltyBody = body.optJSONObject("loyalty");
            // complete_profile: an account not yet enrolled in loyalty is completed by its owner.
            if (known != null && !known.loyaltyEnabled && known.password.equals(body.optString("password"))
                    && loyaltyBody != null && loyaltyBody.optBoolean("enabled")) {
                known.birthday = body.optString("birthday", known.birthday);
                known.emailOptIn = body.optBoolean("emailOptIn", known.emailOptIn);
                known.loyaltyEnabled = true;
                return profile(known);
            }
            if (known != null) throw new Failure(400, "email-exists");
            Account a = new Account();
            a.uuid = UUID.randomUUID().toString();
            a.email = email;
            a.password = body.optString("password");
            a.firstName = body.optString("firstname");
            a.lastName = body.optString("lastname");
            a.phone = body.optString("phone");
            a.birthday = body.optString("birthday");
            a.postalCode = body.optString("postalcode");
            a.emailOptIn = body.optBoolean("emailOptIn");
            a.loyaltyNumber = String.valueOf(nextNumber++);
            a.messages.add(obj("code", nextMessage++, "message", "Welcome to rewards, " + a.firstName + "!", "date", now(),
                    "contextType", "welcome", "contextCode", "", "contextDescription", "", "contextLabel", "", "eventType", "enroll",
                    "sourceType", "program"));
            accounts.put(a.uuid, a);
            return profile(a);
        });
        route("DELETE", "/account/v1/one-step", c -> {
            Account a = account(c);
            accounts.remove(a.uuid);
            accessTokens.values().removeIf(t -> t.account == a);
            refreshTokens.values().removeIf(x -> x == a);
            return new JSONObject();
        });
        route("PUT", "/account/v1/changepassword", c -> {
            Account a = account(c);
            JSONObject body = c.json();
            if (!a.password.equals(body.getString("secret"))) throw new Failure(400, "invalid_grant");
            a.password = body.getString("newsecret");
            return obj("status", "changed");
        });
        route("POST", "/account/v1/forgotpassword", c -> obj("sent", accountByEmail(c.query.get("email")) != null));

        route("GET", "/myaccount/v1/", c -> profile(account(c)));
        route("PUT", "/myaccount/v1/", c -> {
            Account a = account(c);
            JSONObject body = c.json();
            a.firstName = body.optString("firstname", a.firstName);
            a.lastName = body.optString("lastname", a.lastName);
            a.phone = body.optString("phone", a.phone);
            a.birthday = body.optString("birthday", a.birthday);
            a.postalCode = body.optString("postalcode", a.postalCode);
            a.emailOptIn = body.optBoolean("emailOptIn", a.emailOptIn);
            return profile(a);
        });
        route("POST", "/myaccount/v1/feedback", c -> {
            JSONObject body = c.json();
            account(c).feedback.add(obj("rating", body.getInt("rating"), "message", body.optString("message")));
            return new JSONObject();
        });
        route("GET", "/myaccount/v1/activeOrders", c -> obj("recentActiveOrders", arr(account(c).activeOrders)));
        route("GET", "/myaccount/v1/notifications/sms", c -> obj("list", new JSONArray().put(sms(account(c)))));
        route("GET", "/myaccount/v1/notifications/sms/([^/]+)", c -> sms(account(c)));
        route("PUT", "/myaccount/v1/notifications/sms", c -> {
            Account a = account(c);
            a.smsActive = "active".equals(c.query.get("status")) || "true".equals(c.query.get("status"));
            return sms(a);
        });

        route("GET", "/storedvalue/v1/loyalty", c -> loyalty(account(c)));
        route("GET", "/storedvalue/v1/loyalty/history", c -> obj("list", arr(account(c).transactions)));
        route("GET", "/storedvalue/v1/", c -> obj("list", arr(account(c).cards), "links", new JSONArray(), "paging", obj("offset", 0, "count", account(c).cards.size())));
        route("GET", "/storedvalue/v1/([^/]+)", c -> card(account(c), c.group(1)));
        route("POST", "/storedvalue/v1/([^/]+)", c -> {
            Account a = account(c);
            JSONObject card = card(a, c.group(1));
            JSONObject body = c.json();
            double amount = body.getDouble("amount");
            String payWith = body.getJSONObject("paycard").getString("uuid");
            creditCard(a, payWith);
            if (amount <= 0) throw new Failure(400, "amount must be positive");
            if (card.getDouble("value") + amount > MAX_CARD_BALANCE) throw new Failure(400, "amount exceeds maximum card balance");
            card.put("value", money(card.getDouble("value") + amount));
            transaction(a, "Add Stored Value", null, detail(cardWallet(a, card), amount, 0));
            return card;
        });
        route("PUT", "/storedvalue/v1/([^/]+)", c -> {
            Account a = account(c);
            JSONObject card = card(a, c.group(1));
            JSONObject body = c.json();
            if (body.has("design")) card.put("design", body.get("design"));
            if (body.has("autoreload")) card.put("autoreload", body.get("autoreload"));
            if (body.optBoolean("isdefault")) for (JSONObject other : a.cards) other.put("isdefault", other == card);
            return card;
        });
        route("PATCH", "/storedvalue/v1/([^/]+)", c -> {
            Account a = account(c);
            // The card merged in: one sold at the register, or one of the account's, by number or id; its PIN must match.
            JSONObject from = giftCards.containsKey(c.group(1)) ? giftCards.get(c.group(1)) : card(a, c.group(1));
            if (!from.optString("pin").equals(c.json().optString("pin"))) throw new Failure(400, "The card number or PIN is wrong.");
            JSONObject to = card(a, c.json().getString("transferTo"));
            if (from == to) throw new Failure(400, "Choose two different cards.");
            double amount = from.getDouble("value");
            if (to.getDouble("value") + amount > MAX_CARD_BALANCE) throw new Failure(400, "amount exceeds maximum card balance");
            to.put("value", money(to.getDouble("value") + amount));
            from.put("value", 0.0);
            transaction(a, "Transfer Balances To Card", null, detail(cardWallet(a, to), amount, 0));
            return to;
        });
        route("PUT", "/storedvalue/v1/([^/]+)/autoreload", c -> {
            JSONObject card = card(account(c), c.group(1));
            card.put("autoreload", c.json());
            return card;
        });

        route("GET", "/creditcard/v1/", c -> obj("list", arr(account(c).creditCards), "links", new JSONArray(), "paging", obj("offset", 0, "count", account(c).creditCards.size())));
        route("POST", "/creditcard/v1/", c -> {
            Account a = account(c);
            JSONObject body = c.json();
            String number = body.optString("cardnumber");
            String last4 = number.length() > 4 ? number.substring(number.length() - 4) : number;
            for (JSONObject cc : a.creditCards) if (cc.getString("cardnumber").equals(last4) && cc.optString("expires").equals(body.optString("expires"))) throw new Failure(400, "user-cc-exists");
            JSONObject card = obj("uuid", UUID.randomUUID().toString(), "cardnumber", last4,
                    "cardtype", cardType(number), "displayname", body.optString("displayname"),
                    "expires", body.optString("expires"), "isdefault", body.optBoolean("isDefault") || a.creditCards.isEmpty(),
                    "billingaddress", body.opt("billingaddress"), "token", UUID.randomUUID().toString(), "links", new JSONArray());
            if (card.getBoolean("isdefault")) for (JSONObject other : a.creditCards) other.put("isdefault", false);
            a.creditCards.add(card);
            return card;
        });
        route("PUT", "/creditcard/v1/([^/]+)", c -> {
            Account a = account(c);
            JSONObject card = creditCard(a, c.group(1));
            JSONObject body = c.json();
            if (body.has("expires")) card.put("expires", body.getString("expires"));
            if (body.optBoolean("isDefault")) for (JSONObject other : a.creditCards) other.put("isdefault", other == card);
            return card;
        });
        route("DELETE", "/creditcard/v1/([^/]+)", c -> {
            Account a = account(c);
            a.creditCards.remove(creditCard(a, c.group(1)));
            return new JSONObject();
        });
        route("POST", "/tipping/v1/", c -> {
            Account a = account(c);
            JSONObject body = c.json();
            double amount = body.getDouble("tipAmount");
            if (amount <= 0) throw new Failure(400, "A tip must be positive.");
            creditCard(a, body.getString("ccID"));
            transaction(a, "Tip", body.optString("storeID"), detail(0, 0, amount));
            return obj("status", "authorized", "amount", money(amount), "orderID", body.optString("orderID"));
        });

        route("GET", "/paytronix/v1/guest/transactionHistory.json", c -> {
            Account a = account(c);
            String since = c.query.getOrDefault("dateStart", "19700101").replaceAll("[^0-9]", "");
            JSONArray list = new JSONArray();
            for (JSONObject t : a.transactions) {
                if (t.getString("datetime").replaceAll("[^0-9]", "").substring(0, 8).compareTo(since) >= 0) list.put(t);
            }
            JSONArray wallet = new JSONArray();
            for (JSONObject card : a.cards) wallet.put(obj("walletCode", cardWallet(a, card), "name", "Card " + card.getString("number"), "balance", card.getDouble("value")));
            wallet.put(obj("walletCode", POINTS_WALLET, "name", "Points", "balance", a.points));
            return obj("transactions", list, "walletInfo", wallet);
        });
        route("GET", "/paytronix/v1/message/myMessages.json", c -> obj("messages", arr(account(c).messages)));
        route("(GET|POST|DELETE)", "/paytronix/v1/message/deleteMessage.json", c -> {
            Account a = account(c);
            int code = Integer.parseInt(c.query.get("messageCode"));
            a.messages.removeIf(m -> m.optInt("code") == code);
            return obj("result", "success");
        });
        route("POST", "/paytronix/v1/enrollment/editExternalAccounts.json", c -> {
            Account a = account(c);
            JSONObject body = c.json();
            JSONArray list = body.getJSONArray("externalAccounts");
            for (int i = 0; i < list.length(); i++) {
                JSONObject ext = list.getJSONObject(i);
                a.externalAccounts.removeIf(e -> e.optString("accountCode").equals(ext.optString("accountCode")));
                if (!"remove".equals(body.optString("operation"))) a.externalAccounts.add(ext);
            }
            return obj("result", "success", "count", a.externalAccounts.size());
        });
        route("GET", "/paytronix/v1/sale/saleConfigForAccount.json", c -> saleConfig(account(c)));
        route("POST", "/paytronix/v1/sale/executeSaleForAccount.json", c -> {
            Account a = account(c);
            JSONObject body = c.json();
            // The app's LoyaltySalePurchase: orderItemGroups[].orderItems[] of {quantity, itemNumber, code},
            // where code is the catalog item's code (itemNumber is the line number).
            JSONArray items = new JSONArray();
            JSONArray groups = body.optJSONArray("orderItemGroups");
            for (int g = 0; groups != null && g < groups.length(); g++) {
                JSONArray lines = groups.getJSONObject(g).optJSONArray("orderItems");
                for (int i = 0; lines != null && i < lines.length(); i++) items.put(lines.get(i));
            }
            JSONArray issued = new JSONArray();
            int cost = 0;
            List<JSONObject> rewards = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                StandIns.Product p = rewardProduct(item.optString("code"));
                int quantity = Math.max(1, item.optInt("quantity", 1));
                cost += pointCost(p) * quantity;
                for (int q = 0; q < quantity; q++) {
                    // The app matches a held reward to its catalog item by program (its discount
                    // channel) == the item's onCardRewardWalletCode, and applies it to a basket by it.
                    rewards.add(obj("reference", String.valueOf(walletCode(p)),
                            "label", "Free " + p.name, "value", p.cost, "itemNumber", String.valueOf(p.chainId)));
                }
            }
            if (cost > a.points) throw new Failure(400, "Not enough points.");
            a.points -= cost;
            a.pointsUsed += cost;
            for (JSONObject r : rewards) {
                a.redeemedRewards.add(r);
                issued.put(r);
            }
            transaction(a, "Accrual / Redemption", null, detail(POINTS_WALLET, 0, cost));
            return obj("result", "success", "pointsRedeemed", cost, "rewards", issued, "balance", a.points);
        });

        route("POST", "/olo/v1/baskets/([^/]+)/submit", this::submit);
    }

    @Override
    JSONObject errorBody(Failure failure) {
        return obj("error", failure.getMessage(), "message", failure.getMessage());
    }

    // ---- tokens ----

    private Object token(Call c) throws Exception {
        Map<String, String> p = new LinkedHashMap<>(c.query);
        p.putAll(c.form());
        String grant = p.getOrDefault("grant_type", "");
        Account account;
        switch (grant) {
            case "password":
                account = accountByEmail(p.get("username"));
                if (account == null || !account.password.equals(p.get("password"))) throw new Failure(400, "invalid_grant");
                if (!account.loyaltyEnabled) throw new Failure(400, "requires_metadata");
                break;
            case "refresh_token":
                account = refreshTokens.remove(p.get("refresh_token"));
                if (account == null) throw new Failure(400, "invalid_grant");
                break;
            case "client_credentials":
                account = null;
                break;
            default:
                throw new Failure(400, "unsupported_grant_type");
        }
        Token t = new Token();
        t.account = account;
        t.expiresAt = System.currentTimeMillis() + tokenLifetimeSeconds * 1000L;
        String access = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, t);
        JSONObject reply = obj("access_token", access, "token_type", "Bearer", "expires_in", tokenLifetimeSeconds,
                "scope", p.getOrDefault("scope", ""));
        if (account != null) {
            String refresh = UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(refresh, account);
            reply.put("refresh_token", refresh);
            reply.put("username", account.email);
        }
        return reply;
    }

    /** The account whose unexpired bearer token the call carries. */
    private Account account(Call c) {
        String auth = c.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) throw new Failure(401, "invalid_token");
        Token t = accessTokens.get(auth.substring(7).trim());
        if (t == null || t.expiresAt < System.currentTimeMillis()) throw new Failure(401, "invalid_token");
        if (t.account == null || !accounts.containsKey(t.account.uuid)) throw new Failure(403, "This call needs a signed-in user.");
        return t.account;
    }

    /** True while the access token is known and unexpired. */
    public boolean isTokenValid(String accessToken) {
        synchronized (StandIns.LOCK) {
            Token t = accessTokens.get(accessToken);
            return t != null && t.expiresAt >= System.currentTimeMillis();
        }
    }

    private Account accountByEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    /** Opens an account with a stored-value card, as the sign-up flow does; for seeding tests. */
    public String createAccount(String email, String password, String firstName, String lastName, double cardBalance) {
        synchronized (StandIns.LOCK) {
            Account a = new Account();
            a.uuid = UUID.randomUUID().toString();
            a.email = email;
            a.password = password;
            a.firstName = firstName;
            a.lastName = lastName;
            a.loyaltyNumber = String.valueOf(nextNumber++);
            a.cards.add(obj("uuid", UUID.randomUUID().toString(), "number", String.valueOf(nextNumber++), "value", money(cardBalance),
                    "pin", "", "design", "classic", "isdefault", true, "isprimary", true, "created", now(), "autoreload", null, "links", new JSONArray()));
            accounts.put(a.uuid, a);
            return a.uuid;
        }
    }

    /** The card sold at the register that the billing fields name by number (separators aside), or null; a wrong PIN is refused. */
    private JSONObject giftCard(JSONObject body) throws Exception {
        JSONArray fields = body.optJSONArray("billingfields");
        String number = null, pin = null;
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject f = fields.getJSONObject(i);
            if (f.optString("name").equals("number")) number = f.optString("value");
            if (f.optString("name").equals("pin")) pin = f.optString("value");
        }
        JSONObject card = number == null ? null : giftCards.get(number.replace(" ", ""));
        if (card != null && !card.getString("pin").equals(pin)) throw new Failure(400, "The gift card number or PIN is not valid.");
        return card;
    }

    /** Sells a card at the register with a balance and a random PIN; for seeding tests. Returns its number and PIN. */
    public String[] sellGiftCard(double balance) {
        synchronized (StandIns.LOCK) {
            String number = String.format("6006%012d", nextNumber++), pin = String.format("%04d", new java.util.Random().nextInt(10000));
            giftCards.put(number, obj("uuid", UUID.randomUUID().toString(), "number", number, "pin", pin, "value", money(balance)));
            return new String[] {number, pin};
        }
    }

    /** Points earned by an in-store purchase at the register, as the POS reports it; for seeding tests. */
    public void earnPoints(String uuid, int points) throws Exception {
        synchronized (StandIns.LOCK) {
            Account a = accounts.get(uuid);
            a.points += points;
            transaction(a, "Accrual / Redemption", null, detail(POINTS_WALLET, points, 0));
        }
    }

    /** A message the program sends the member ("title*details*body"), read by myMessages.json; for seeding tests. */
    public void sendMessage(String uuid, String message) throws Exception {
        synchronized (StandIns.LOCK) {
            accounts.get(uuid).messages.add(obj("code", nextMessage++, "message", message, "date", now(), "contextType", "promo",
                    "contextCode", "", "contextDescription", "", "contextLabel", "", "eventType", "promo", "sourceType", "program"));
        }
    }

    /** An account opened elsewhere that never completed its profile (no birthday, not enrolled in loyalty). */
    public String createAccountWithoutProfile(String email, String password, String firstName, String lastName) {
        synchronized (StandIns.LOCK) {
            String uuid = createAccount(email, password, firstName, lastName, 0);
            accounts.get(uuid).loyaltyEnabled = false;
            return uuid;
        }
    }

    /** The account codes (push tokens among them) registered to an account through editExternalAccounts. */
    public List<String> externalAccountCodes(String uuid) {
        synchronized (StandIns.LOCK) {
            List<String> codes = new ArrayList<>();
            for (JSONObject e : accounts.get(uuid).externalAccounts) codes.add(e.optString("accountCode"));
            return codes;
        }
    }

    /** The feedback (rating and message) a member has sent. */
    public List<JSONObject> feedback(String uuid) {
        synchronized (StandIns.LOCK) {
            return new ArrayList<>(accounts.get(uuid).feedback);
        }
    }

    // ---- rewards shared with the ordering stand-in ----

    /** The member the ordering user of this token signed in as (OrderingStandIn's users/getorcreate). */
    Account accountForOloToken(String oloToken) {
        OrderingStandIn.User u = oloToken == null ? null : StandIns.ordering.users.get(oloToken);
        return u == null || u.memberUuid == null ? null : accounts.get(u.memberUuid);
    }

    /** The member whose unexpired access token this is, or null. */
    Account accountForAccessToken(String accessToken) {
        Token t = accessTokens.get(accessToken);
        return t == null || t.expiresAt < System.currentTimeMillis() ? null : t.account;
    }

    JSONObject findRedeemedReward(String reference) {
        for (Account a : accounts.values()) for (JSONObject r : a.redeemedRewards) if (r.optString("reference").equals(reference)) return r;
        return null;
    }

    private StandIns.Product rewardProduct(String itemNumber) {
        StandIns.Product p = null;
        try {
            p = StandIns.productByChainId(Long.parseLong(itemNumber));
        } catch (NumberFormatException ignored) {
        }
        if (p == null) throw new Failure(400, "Unknown reward item " + itemNumber);
        return p;
    }

    // ---- order submission ----

    private Object submit(Call c) throws Exception {
        Account a = account(c);
        OrderingStandIn olo = StandIns.ordering;
        OrderingStandIn.Basket b = olo.basket(c.group(1));
        if (b.items.isEmpty()) throw new Failure(400, "The basket is empty.");
        JSONObject body = c.json();
        JSONObject totals = olo.totals(b);
        double total = totals.getDouble("total");
        String method = body.optString("billingmethod", "creditcard");
        String cardNumber = body.optString("cardnumber", body.optString("storedvaluecardnumber", ""));
        if (method.contains("credit")) {
            // Card numbers ending 0002 are declined, like the processors' test cards; a saved card
            // is found by its id or number among the account's cards.
            List<String> refs = new ArrayList<>();
            refs.add(cardNumber);
            JSONArray fields = body.optJSONArray("billingfields");
            for (int i = 0; fields != null && i < fields.length(); i++) refs.add(fields.getJSONObject(i).optString("value"));
            for (String ref : new ArrayList<>(refs)) {
                for (JSONObject cc : a.creditCards) {
                    if (cc.getString("uuid").equals(ref) || cc.getString("token").equals(ref)) refs.add(cc.getString("cardnumber"));
                }
            }
            for (String ref : refs) if (ref.endsWith("0002")) throw new Failure(400, "Payment declined by the card issuer.");
        }
        JSONObject giftCard = method.contains("stored") || method.contains("gift") ? giftCard(body) : null;
        if (giftCard != null) {
            if (giftCard.getDouble("value") < total) throw new Failure(400, "The gift card balance is too low for this order.");
            giftCard.put("value", money(giftCard.getDouble("value") - total));
        } else if (method.contains("stored") || method.contains("gift")) {
            JSONObject card = null;
            // The app names the card by its number in the billing fields.
            List<String> refs = new ArrayList<>();
            refs.add(cardNumber);
            JSONArray fields = body.optJSONArray("billingfields");
            for (int i = 0; fields != null && i < fields.length(); i++) refs.add(fields.getJSONObject(i).optString("value"));
            for (JSONObject sv : a.cards) if (refs.contains(sv.getString("number")) || refs.contains(sv.getString("uuid"))) card = sv;
            if (card == null && !a.cards.isEmpty()) card = a.cards.get(0);
            if (card == null) throw new Failure(400, "No stored-value card.");
            if (card.getDouble("value") < total) throw new Failure(400, "The card balance is too low for this order.");
            card.put("value", money(card.getDouble("value") - total));
            transaction(a, "Redeem Stored Value", StandIns.stores.get(b.vendorId).extref, detail(cardWallet(a, card), 0, total));
        }
        int earned = (int) Math.floor(totals.getDouble("subtotal") - totals.getDouble("discount"));
        a.points += earned;
        for (int i = 0; i < b.rewards.length(); i++) {
            String ref = b.rewards.getJSONObject(i).getString("reference");
            for (JSONObject r : a.redeemedRewards) if (r.optString("reference").equals(ref)) { a.redeemedRewards.remove(r); break; }
        }
        StandIns.Store store = StandIns.stores.get(b.vendorId);
        LocalDateTime placed = LocalDateTime.now();
        LocalDateTime ready = b.timeWanted != null ? LocalDateTime.parse(b.timeWanted, OrderingStandIn.OLO_TIME)
                : placed.plusMinutes(10 + 2L * b.items.size());
        JSONObject basket = olo.basketJson(b);
        JSONArray products = new JSONArray();
        JSONArray items = basket.getJSONArray("products");
        int itemCount = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            itemCount += it.getInt("quantity");
            products.put(obj("name", it.getString("name"), "chainproductid", StandIns.products.get(it.getLong("productId")).chainId,
                    "quantity", it.getInt("quantity"), "totalcost", it.getDouble("totalcost"),
                    "specialinstructions", it.getString("specialinstructions"), "choices", it.getJSONArray("choices")));
        }
        String orderId = UUID.randomUUID().toString();
        JSONObject order = obj("id", orderId, "oloid", String.valueOf(Math.abs(orderId.hashCode())), "status", "In Progress",
                "subtotal", totals.get("subtotal"), "salestax", totals.get("salestax"), "total", total,
                "discount", totals.get("discount"), "tip", b.tip, "iseditable", false, "orderref", "",
                "timeplaced", placed.format(OrderingStandIn.OLO_TIME), "readytime", ready.format(OrderingStandIn.OLO_TIME),
                "vendorid", b.vendorId, "vendorname", store.name, "vendorextref", store.extref, "deliverymode", b.deliveryMode,
                "products", products, "unavailableproducts", new JSONArray(), "deliveryaddress", b.deliveryAddress,
                "customfields", b.customFields, "pointsearned", earned);
        olo.recordOrder(b, order);
        List<JSONObject> details = new ArrayList<>();
        details.add(detail(POINTS_WALLET, earned, 0));
        for (int i = 0; i < b.rewards.length(); i++) details.add(detail(Integer.parseInt(b.rewards.getJSONObject(i).getString("reference")), 0, 1));
        transaction(a, "Accrual / Redemption", store.extref, details.toArray(new JSONObject[0]));

        // The active-orders status of a placed order: the app knows Confirmed and Ready (any other is expired).
        JSONObject active = obj("oloId", order.getString("oloid"), "itemCount", itemCount, "message", "We are preparing your order.",
                "lastUpdate", placed.format(ISO), "messageID", "preparing", "enrolledNotifications", new JSONArray(),
                "store", obj("storeId", store.extref, "storeName", store.name, "storeType", "cafe", "address1", store.street,
                        "address2", "", "city", store.city, "state", store.state, "zipcode", store.zip),
                "orderStatus", "Confirmed", "zoneID", "America/Los_Angeles");
        a.activeOrders.add(0, active);
        if (StandIns.ordersHub != null) {
            StandIns.ordersHub.sendToGroup("userId=" + a.uuid, "ActiveOrders", obj("recentActiveOrders", arr(a.activeOrders)));
        }
        return order;
    }

    // ---- replies ----

    private JSONObject profile(Account a) throws Exception {
        return obj("uuid", a.uuid, "email", a.email, "firstname", a.firstName, "lastname", a.lastName, "phone", a.phone,
                "birthday", a.birthday, "postalcode", a.postalCode, "emailOptIn", a.emailOptIn,
                "loyaltyaccountnumber", a.loyaltyNumber, "daxaccountnumber", a.loyaltyNumber,
                "loyalty", loyalty(a), "storedvaluecards", obj("list", arr(a.cards)), "creditcards", obj("list", arr(a.creditCards)),
                "addresses", obj("list", new JSONArray()), "properties", obj("list", new JSONArray()), "links", new JSONArray());
    }

    private JSONObject loyalty(Account a) throws Exception {
        int progress = a.points % POINTS_PER_REWARD;
        // The app reads the earning's progress as the member's spendable points (the dial, and the
        // catalog items they cover), so it carries the whole balance.
        JSONObject earning = obj("uuid", a.uuid + "-earning", "program", "Rewards",
                "description", (POINTS_PER_REWARD - progress) + " points to your next reward",
                "earned", a.points, "goal", POINTS_PER_REWARD, "progress", a.points, "used", a.pointsUsed,
                "rewardcode", "", "created", now(), "expires", LocalDate.now().plusYears(1) + "T00:00:00",
                "notes", "", "applies_to", new JSONArray());
        // The app reads available, used and expired as lists of loyalty entries: the rewards the
        // member holds (redeemed from points and not yet spent) are the available ones.
        JSONArray available = new JSONArray();
        for (JSONObject r : a.redeemedRewards) {
            available.put(obj("uuid", r.getString("reference"), "program", r.getString("reference"), "description", r.getString("label"),
                    "rewardcode", r.getString("reference"), "created", now(),
                    "expires", LocalDate.now().plusYears(1) + "T00:00:00", "notes", "", "applies_to", new JSONArray()));
        }
        return obj("enabled", a.loyaltyEnabled, "available", obj("list", available), "used", obj("list", new JSONArray()),
                "expired", obj("list", new JSONArray()), "provider", "rewards",
                "shadowAccountId", a.loyaltyNumber, "earning", obj("list", new JSONArray().put(earning)));
    }

    private JSONObject saleConfig(Account a) throws Exception {
        JSONArray configs = new JSONArray();
        for (StandIns.Product p : StandIns.products.values()) {
            // What the app's LoyaltyItemConfig reads: price is the cost in points (it must equal a
            // catalog tier's points to be shown), onCardRewardWalletCode ties held rewards to the item.
            configs.put(obj("code", String.valueOf(p.chainId), "label", "Free " + p.name, "description", p.description,
                    "plural", "Free " + p.name, "itemType", "REWARD", "price", pointCost(p), "initialPrice", pointCost(p),
                    "onCardRewardWalletCode", walletCode(p), "onCardRewardAmount", p.cost));
        }
        return obj("program", obj("label", "Rewards", "programType", "rewards", "itemConfigs", configs), "balance", a.points);
    }

    /** Points a product costs: the app's catalog tiers (25, 50, 120, 200, 400 points) by its price. */
    static int pointCost(StandIns.Product p) {
        return p.cost < 3 ? 25 : p.cost < 6 ? 50 : p.cost < 10 ? 120 : p.cost < 15 ? 200 : 400;
    }

    static long walletCode(StandIns.Product p) {
        return 9000 + p.chainId;
    }

    private JSONObject sms(Account a) {
        return obj("type", "marketing", "channel", "sms", "isActive", a.smsActive, "active", a.smsActive);
    }

    private JSONObject card(Account a, String id) {
        for (JSONObject card : a.cards) if (card.optString("uuid").equals(id) || card.optString("number").equals(id)) return card;
        throw new Failure(404, "No such card.");
    }

    private JSONObject creditCard(Account a, String id) {
        for (JSONObject card : a.creditCards) {
            if (card.optString("uuid").equals(id) || card.optString("cardnumber").equals(id) || card.optString("token").equals(id)) return card;
        }
        throw new Failure(404, "No such credit card.");
    }

    private static String cardType(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.startsWith("5")) return "Mastercard";
        if (number.startsWith("3")) return "Amex";
        return "Card";
    }

    /**
     * One entry of the guest history in the shape the app's PaytronixLoyaltyHistory reads: the
     * type names the app maps to titles, and per wallet the amount accrued or redeemed.
     */
    private void transaction(Account a, String type, String storeCode, JSONObject... details) throws Exception {
        StandIns.Store store = null;
        for (StandIns.Store s : StandIns.stores.values()) if (s.extref.equals(storeCode)) store = s;
        a.transactions.add(0, obj("transactionId", String.valueOf(a.transactions.size() + 1), "transactionType", type,
                "datetime", ZonedDateTime.now().format(HISTORY_TIME), "cardNumber", a.loyaltyNumber,
                "storeCode", storeCode == null ? "" : storeCode, "storeName", store == null ? "" : store.name,
                "storeMerchant", "", "details", new JSONArray(details), "guestType", "", "hasVisibleComment", false, "operatorId", 0,
                "posTransactionNumber", "", "promotionName", "", "pxAuthCode", "", "sender", "", "terminalId", ""));
    }

    private static final int POINTS_WALLET = 1;

    /** A stored-value card's wallet: 2, 3, ... in the order the account holds its cards. */
    private static int cardWallet(Account a, JSONObject card) {
        return 2 + a.cards.indexOf(card);
    }

    private static JSONObject detail(int walletCode, double accrued, double redeemed) {
        return obj("walletCode", walletCode, "accrued", String.valueOf(accrued), "redeemed", String.valueOf(redeemed));
    }

    private static String now() {
        return LocalDateTime.now().format(ISO);
    }
}
