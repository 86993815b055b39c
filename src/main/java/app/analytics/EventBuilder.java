/*
 * Collects one analytics event (its name, built-in fields, free-form string data, extra top-level
 * params and content items) and queues it as a Branch server request. The constructor marks the
 * event standard only when the name exactly matches a BRANCH_STANDARD_EVENT name, and that flag
 * picks the request path in send. The setters change the builder's shared JSON objects and map in
 * place and return this for chaining. send builds an EventTask, an inner request that reads those
 * fields while it is constructed and lays them out as one flat JSON body.
 */
package app.analytics;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.Defines;
import io.branch.referral.ServerRequest;
import io.branch.referral.ServerResponse;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {

    private final String name;
    /**
     * Decides between the TrackStandardEvent and TrackCustomEvent request paths; it is fixed at
     * construction.
     */
    private final boolean isStandard;
    /**
     * Built-in fields such as revenue or coupon, sent as one nested object under the EventData key
     * and left out when empty.
     */
    private final JSONObject eventData = new JSONObject();
    /**
     * Free-form string pairs, sent nested under the CustomData key and left out when empty.
     */
    private final JSONObject customData = new JSONObject();
    private final List contentItems;
    /**
     * Raw key to value pairs copied straight into the top level of the request body.
     */
    private final HashMap customParams = new HashMap();

    public EventBuilder(String name) {
        this.name = name;
        boolean isEventStandard = false;
        // The match is exact and case-sensitive, and name must be non-null because name.equals is
        // called on it.
        for (BRANCH_STANDARD_EVENT standardEvents : BRANCH_STANDARD_EVENT.values()) {
            if (name.equals(standardEvents.getName())) {
                isEventStandard = true;
                break;
            }
        }
        isStandard = isEventStandard;
        contentItems = new ArrayList();
    }

    /**
     * A null value removes the key. A value JSONObject rejects, such as setTax(Double.NaN), throws
     * JSONException, which is printed and swallowed, so any earlier value stays and the builder is
     * still returned.
     */
    private EventBuilder putEventData(String key, Object value) {
        if (value != null) {
            try {
                eventData.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            eventData.remove(key);
        }
        return this;
    }

    /**
     * A null value removes the key; any other value replaces an earlier value for the same key.
     */
    private EventBuilder putOrRemoveParam(String key, Object value) {
        if (value != null) {
            customParams.put(key, value);
        } else {
            customParams.remove(key);
        }
        return this;
    }

    public EventBuilder addContentItems(BranchUniversalObject... items) {
        // Items are appended in call order and duplicates are kept; each one becomes a JSON entry
        // when the request is built.
        Collections.addAll(contentItems, items);
        return this;
    }

    public EventBuilder putCustomData(String key, String value) {
        try {
            // With org.json a null value removes the key rather than storing null.
            customData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns false and queues nothing when Branch.getInstance() is null. True means queued, not delivered.
     */
    public boolean send(Context context) {
        // For example, a name equal to a standard event's getName() goes to TrackStandardEvent,
        // and any other name goes to TrackCustomEvent.
        Defines.RequestPath eventKind = isStandard ? Defines.RequestPath.TrackStandardEvent : Defines.RequestPath.TrackCustomEvent;
        if (Branch.getInstance() != null) {
            Branch.getInstance().handleNewRequest(new EventTask(context, eventKind));
            return true;
        }
        return false;
    }

    public EventBuilder setAffiliation(String affiliation) {
        return putEventData(Defines.Jsonkey.Affiliation.getKey(), affiliation);
    }

    public EventBuilder setCoupon(String coupon) {
        return putEventData(Defines.Jsonkey.Coupon.getKey(), coupon);
    }

    public EventBuilder setCurrency(CurrencyType currency) {
        // currency must be non-null because toString is called on it.
        return putEventData(Defines.Jsonkey.Currency.getKey(), currency.toString());
    }

    public EventBuilder setCustomerEventAlias(String customerEventAlias) {
        // Unlike the other setters this goes to the top-level params, not into EventData.
        return putOrRemoveParam(Defines.Jsonkey.CustomerEventAlias.getKey(), customerEventAlias);
    }

    public EventBuilder setDescription(String description) {
        return putEventData(Defines.Jsonkey.Description.getKey(), description);
    }

    public EventBuilder setRevenue(double revenue) {
        // The double is boxed, so it never takes the null branch that removes the key.
        return putEventData(Defines.Jsonkey.Revenue.getKey(), revenue);
    }

    public EventBuilder setShipping(double shipping) {
        return putEventData(Defines.Jsonkey.Shipping.getKey(), shipping);
    }

    public EventBuilder setTax(double tax) {
        return putEventData(Defines.Jsonkey.Tax.getKey(), tax);
    }

    public EventBuilder setTransactionId(String transactionId) {
        return putEventData(Defines.Jsonkey.TransactionID.getKey(), transactionId);
    }

    /**
     * Constructed only in send, so the builder's current fields decide the body of each queued
     * request.
     */
    private class EventTask extends ServerRequest {

        EventTask(Context context, Defines.RequestPath kind) {
            super(context, kind);

            JSONObject params = new JSONObject();
            try {

                // The name goes first so the custom params loop below can overwrite it.
                params.put(Defines.Jsonkey.Name.getKey(), name);

                if (customData.length() > 0) {
                    params.put(Defines.Jsonkey.CustomData.getKey(), customData);
                }

                if (eventData.length() > 0) {
                    params.put(Defines.Jsonkey.EventData.getKey(), eventData);
                }

                if (customParams.size() > 0) {
                    // Custom params go at the top level after the name, so a key equal to
                    // Defines.Jsonkey.Name.getKey() replaces the event name.
                    for (Map.Entry entry : (Set<Map.Entry>) customParams.entrySet()) {
                        params.put((String) entry.getKey(), entry.getValue());
                    }
                }

                if (contentItems.size() > 0) {
                    JSONArray contentItemsData = new JSONArray();
                    // The array is stored before it is filled; items appended afterwards still
                    // appear because the same array object is held.
                    params.put(Defines.Jsonkey.ContentItems.getKey(), contentItemsData);

                    Iterator contentIterator = contentItems.iterator();
                    while (contentIterator.hasNext()) {
                        BranchUniversalObject contentItem = (BranchUniversalObject) contentIterator.next();
                        contentItemsData.put(contentItem.convertToJson());
                    }
                }

                // If any put above throws, setPost is skipped, but updateEnvironment still runs with the partly built
                // params.
                this.setPost(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.updateEnvironment(context, params);
        }

        @Override
        public void clearCallbacks() {

        }

        @Override
        protected void setPost(JSONObject taskParams) throws JSONException {
            super.setPost(taskParams);
            prefHelper_.loadPartnerParams(taskParams);
        }

        /**
         * These flags mark the request as a POST to the V2 API that asks for GAds params and a
         * limit-Facebook-tracking update, and handleErrors reports that no error was handled.
         */
        @Override
        protected boolean shouldUpdateLimitFacebookTracking() {
            return true;
        }

        @Override
        public boolean isGAdsParamsRequired() {
            return true;
        }

        @Override
        public boolean isGetRequest() {
            return false;
        }

        @Override
        public boolean handleErrors(Context context) {
            return false;
        }

        @Override
        public BRANCH_API_VERSION getBranchRemoteAPIVersion() {
            return BRANCH_API_VERSION.V2;
        }

        @Override
        public void handleFailure(int httpStatus, String errorData) {

        }

        @Override
        public void onRequestSucceeded(ServerResponse payload, Branch analytics) {

        }
    }
}
