package masteraccount;

import com.seltatix.masteraccountsdk.Models.masteraccountmodels.SubscriptionStatus;

import org.json.JSONObject;

import app.auth.MasterAccountClient;
import app.auth.MasterAccountEndpoint;
import app.json.DateJson;

/**
 * The signed-in user's SMS subscription on the master-account API.
 */
public abstract class SubscriptionService {

    /**
     * Returns the status the server holds after the change.
     */
    public static SubscriptionStatus setSmsSubscriptionStatus(boolean subscribed) {
        JSONObject json = MasterAccountClient.getInstance().put(MasterAccountEndpoint.set_sms_status, null, subscribed ? "active" : "inactive");
        return (SubscriptionStatus) DateJson.fromJson(json, SubscriptionStatus.class);
    }
}
