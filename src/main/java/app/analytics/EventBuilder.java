package app.analytics;

import android.content.Context;

import eb.c_2;
import eb.j0_2;
import eb.s_2;
import eb.u_2;
import eb.z_2;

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

/**
 * Collects the fields of one analytics event and queues them as a single task; the name decides
 * standard or custom.
 */
public class EventBuilder {

    private final String name;
    private final boolean isStandard;
    private final JSONObject eventData = new JSONObject();
    private final JSONObject customData = new JSONObject();
    private final List contentItems;
    private final HashMap customParams = new HashMap();

    /**
     * The event is standard only when the name exactly equals an EventType name. The name must be
     * non-null.
     */
    public EventBuilder(String name) {
        this.name = name;
        boolean isEventStandard = false;
        for (EventType standardEvents : EventType.values()) {
            if (name.equals(standardEvents.getName())) {
                isEventStandard = true;
                break;
            }
        }
        isStandard = isEventStandard;
        contentItems = new ArrayList();
    }

    /**
     * A null value removes the key, so passing null clears an earlier setter's value. A
     * JSONException is logged and the builder is still returned.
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
     * The value is ignored on repeat keys: the first call adds the key, a second call removes it,
     * and a third adds it again.
     */
    private EventBuilder putOrRemoveParam(String key, Object value) {
        if (!customParams.containsKey(key)) {
            customParams.put(key, value);
        } else {
            customParams.remove(key);
        }
        return this;
    }

    public EventBuilder addContentItems(db.a_2... items) {
        Collections.addAll(contentItems, items);
        return this;
    }

    public EventBuilder putCustomData(String key, String value) {
        try {
            customData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns false and queues nothing when c_2.a0() is null. True means queued, not delivered.
     */
    public boolean send(Context context) {
        u_2 eventKind = isStandard ? u_2.TrackStandardEvent : u_2.TrackCustomEvent;
        if (c_2.a0() != null) {
            c_2.a0().l0(new EventTask(context, eventKind));
            return true;
        }
        return false;
    }

    public EventBuilder setAffiliation(String affiliation) {
        return putEventData(s_2.Affiliation.a(), affiliation);
    }

    public EventBuilder setCoupon(String coupon) {
        return putEventData(s_2.Coupon.a(), coupon);
    }

    public EventBuilder setCurrency(CurrencyType currency) {
        return putEventData(s_2.Currency.a(), currency.toString());
    }

    public EventBuilder setCustomerEventAlias(String customerEventAlias) {
        return putOrRemoveParam(s_2.CustomerEventAlias.a(), customerEventAlias);
    }

    public EventBuilder setDescription(String description) {
        return putEventData(s_2.Description.a(), description);
    }

    /**
     * A double is never null, so these setters never remove the key. NaN or infinity makes put
     * throw, and the error is only logged.
     */
    public EventBuilder setRevenue(double revenue) {
        return putEventData(s_2.Revenue.a(), revenue);
    }

    public EventBuilder setShipping(double shipping) {
        return putEventData(s_2.Shipping.a(), shipping);
    }

    public EventBuilder setTax(double tax) {
        return putEventData(s_2.Tax.a(), tax);
    }

    public EventBuilder setTransactionId(String transactionId) {
        return putEventData(s_2.TransactionID.a(), transactionId);
    }

    private class EventTask extends z_2 {

        EventTask(Context context, u_2 kind) {
            super(context, kind);

            JSONObject params = new JSONObject();
            try {

                params.put(s_2.Name.a(), name);

                if (customData.length() > 0) {
                    params.put(s_2.CustomData.a(), customData);
                }

                if (eventData.length() > 0) {
                    params.put(s_2.EventData.a(), eventData);
                }

                if (customParams.size() > 0) {
                    // Custom params go at the top level after the name, so a key equal to
                    // s_2.Name.a() replaces the event name.
                    for (Map.Entry entry : (Set<Map.Entry>) customParams.entrySet()) {
                        params.put((String) entry.getKey(), entry.getValue());
                    }
                }

                if (contentItems.size() > 0) {
                    JSONArray contentItemsData = new JSONArray();
                    params.put(s_2.ContentItems.a(), contentItemsData);

                    Iterator contentIterator = contentItems.iterator();
                    while (contentIterator.hasNext()) {
                        db.a_2 contentItem = (db.a_2) contentIterator.next();
                        contentItemsData.put(contentItem.a());
                    }
                }

                // If any put above throws, E is skipped, but L still runs with the partly built
                // params.
                this.E(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.L(context, params);
        }

        @Override
        public void b() {

        }

        @Override
        protected void E(JSONObject taskParams) throws JSONException {
            super.E(taskParams);
            c.d0(taskParams);
        }

        @Override
        protected boolean G() {
            return true;
        }

        @Override
        public boolean F() {
            return true;
        }

        @Override
        public boolean r() {
            return false;
        }

        @Override
        public boolean o(Context context) {
            return false;
        }

        @Override
        public z_2.a_2 g() {
            return z_2.a_2.V2;
        }

        /**
         * Response status and errors are ignored here.
         */
        @Override
        public void p(int httpStatus, String errorData) {

        }

        @Override
        public void x(j0_2 payload, c_2 analytics) {

        }
    }
}
