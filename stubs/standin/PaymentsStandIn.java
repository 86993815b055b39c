package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import static standin.StandIns.obj;

/**
 * Stand-in for the payments endpoint that app.payments.AmountValidator calls (R.string
 * .paymentsEndpoint), on 127.0.0.1: per merchant account, the smallest and largest amount a
 * payment may carry. The largest follows the master-account stand-in's maximum card balance.
 * Any account name and token are accepted; an account is opened on first use.
 */
public final class PaymentsStandIn extends JsonServer {

    static final double MIN_AMOUNT = 5.0;

    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();

    PaymentsStandIn() {
        route("GET", "/v1/accounts/([^/]+)/limits", c -> {
            if (c.header("Authorization") == null) throw new Failure(401, "missing token");
            return accounts.computeIfAbsent(c.group(1), name -> obj("account", name, "currency", "USD",
                    "minAmount", MIN_AMOUNT, "maxAmount", MasterAccountStandIn.MAX_CARD_BALANCE));
        });
    }

    @Override
    JSONObject errorBody(Failure failure) {
        return obj("error", failure.getMessage());
    }
}
