/*
 * Parses a store record from JSON, including custom fields, key/value labels, opening calendars
 * and attribute strings, and converts it into an SDK Store. toStore copies the scalar fields,
 * builds an Address from street, city, state and zip, and calls addSchedules. addSchedules picks,
 * for each OrderType, the calendar whose type text equals that type's label. The resulting array
 * is indexed by OrderType ordinal and handed to the Store in a single call.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.types.OrderType;
import lombok.SneakyThrows;

public class StoreJson {
    public long storeId;
    public String name;
    public String storeName;
    public String phone;
    public String streetAddress;
    public String crossStreet;
    public String city;
    public String state;
    public String zip;
    public double latitude;
    public double longitude;
    public String url;
    public String mobileUrl;
    public double distance;
    public String storeNumber;
    public boolean advanceOnly;
    public int advanceOrderDays;
    public int utcOffset;
    public boolean supportsCoupons;
    public String supportedCardTypes;
    public boolean supportsTips;
    public boolean supportsDispatch;
    public boolean supportsCurbside;
    public boolean supportsDriveThru;
    public boolean supportsOnlineOrdering;
    public boolean supportsLoyalty;
    public boolean hasOloPass;
    public boolean isAvailable;
    public CustomFieldJson[] customFields;
    /**
     * A raw map from label key to value. It stays null when the JSON has no labels, and toStore
     * passes it on as it is.
     */
    public HashMap labels;
    /**
     * Private, so callers reach it only through toStore.
     */
    private String customerFacingMessage;
    public StoreCalendarJson[] calendars;
    public String[] attributes;

    @SneakyThrows
    public StoreJson(final JSONObject object) {
        storeId = object.getLong("id");
        name = object.getString("name");
        storeName = object.getString("storename");
        phone = object.getString("telephone");
        streetAddress = object.getString("streetaddress");
        crossStreet = object.getString("crossstreet");
        city = object.getString("city");
        state = object.getString("state");
        zip = object.getString("zip");
        latitude = object.getDouble("latitude");
        longitude = object.getDouble("longitude");
        url = object.getString("url");
        mobileUrl = object.getString("mobileurl");
        distance = object.getDouble("distance");
        storeNumber = object.getString("extref");
        advanceOnly = object.getBoolean("advanceonly");
        advanceOrderDays = object.getInt("advanceorderdays");
        utcOffset = object.getInt("utcoffset");
        supportsCoupons = object.getBoolean("supportscoupons");
        supportedCardTypes = object.getString("supportedcardtypes");
        // The JSON key is "supportstip", singular, unlike the field name.
        supportsTips = object.getBoolean("supportstip");
        supportsDispatch = object.getBoolean("supportsdispatch");
        supportsCurbside = object.getBoolean("supportscurbside");
        if (object.has("supportsdrivethru")) {
            supportsDriveThru = object.getBoolean("supportsdrivethru");
        }
        supportsOnlineOrdering = object.getBoolean("supportsonlineordering");
        supportsLoyalty = object.getBoolean("supportsloyalty");
        hasOloPass = object.getBoolean("hasolopass");
        isAvailable = object.getBoolean("isavailable");

        if (!object.isNull("customfields")) {
            final JSONArray customFieldsArray = object.getJSONArray("customfields");
            customFields = new CustomFieldJson[customFieldsArray.length()];

            for (int i = 0; i < customFieldsArray.length(); ++i) {
                customFields[i] = new CustomFieldJson(customFieldsArray.getJSONObject(i));
            }
        }

        // If a key repeats, the last value is kept.
        if (!object.isNull("labels")) {
            final JSONArray jsonArray = object.getJSONArray("labels");
            labels = new HashMap<>();

            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject labelObject = jsonArray.getJSONObject(i);
                final String key = labelObject.getString("key");
                final String value = labelObject.getString("value");
                labels.put(key, value);
            }
        }

        if (!object.isNull("customerfacingmessage")) {
            customerFacingMessage = object.getString("customerfacingmessage");
        }

        // Each calendar is parsed separately. If one lacks a type, it throws and the whole store
        // fails to parse.
        if (!object.isNull("calendars")) {
            final JSONArray jsonArray = object.getJSONArray("calendars");
            calendars = new StoreCalendarJson[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); ++i) {
                calendars[i] = new StoreCalendarJson(jsonArray.getJSONObject(i));
            }
        }

        if (!object.isNull("attributes")) {
            final JSONArray jsonArray = object.getJSONArray("attributes");
            attributes = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); ++i) {
                attributes[i] = jsonArray.getString(i);
            }
        }
    }

    /**
     * Returns without touching the store when there are no calendars, so addStoreSchedules is not
     * called in that case.
     */
    private void addSchedules(final Store store, final StoreCalendarJson[] storeCalendars) {
        if (storeCalendars == null) {
            return;
        }

        final OrderType[] orderTypes = OrderType.values();
        // Holds one slot per OrderType, indexed by ordinal. A type with no matching calendar
        // leaves null in its slot.
        final StoreSchedule[] storeSchedules = new StoreSchedule[orderTypes.length];

        // index is copied into a final local so the lambdas can capture it. When several calendars
        // share a type, each one overwrites the slot, so the last in JSON order wins. For example,
        // two calendars typed with the first OrderType's label leave slot 0 holding the second
        // calendar.
        for (int i = 0; i < orderTypes.length; ++i) {
            final int index = i;
            rx.Observable.from(storeCalendars)
                    .filter(calendar -> matchesType(orderTypes, index, calendar))
                    .forEach(calendar -> fillSchedule(storeSchedules, index, store, calendar));
        }

        store.addStoreSchedules(storeSchedules);
    }

    private static Boolean matchesType(final OrderType[] orderTypes, final int index, final StoreCalendarJson calendar) {
        // Compares calendar.type with the OrderType label exactly, and the comparison is
        // case-sensitive.
        return calendar.type.equals(orderTypes[index].label);
    }

    private static void fillSchedule(final StoreSchedule[] storeSchedules, final int index,
                                     final Store store, final StoreCalendarJson calendar) {
        // The schedule is keyed by the store's order id. toStore sets that id to storeId before
        // addSchedules runs, so the order of calls there matters.
        storeSchedules[index] = calendar.toStoreSchedule(store.getStoreOrderId());
    }

    public Store toStore() {
        final Store store = new Store();
        store.setStoreId(storeId);
        // The store id and the order id are both taken from the JSON id.
        store.setStoreOrderId(storeId);
        store.setName(name);
        store.setCustomerFacingMessage(customerFacingMessage);
        // Only street, city, state and zip go into the Address; the other two arguments are null.
        store.setAddress(new Address(streetAddress,
                null,
                city,
                state,
                zip,
                null));

        store.setLatitude(latitude);
        store.setLongitude(longitude);
        store.setPhone(phone);
        store.setStoreNumber(storeNumber);
        store.setSupportsTips(supportsTips);
        store.setSupportsDispatch(supportsDispatch);
        store.setSupportsCurbside(supportsCurbside);
        store.setSupportDriveThru(supportsDriveThru);
        // Support for online ordering maps onto order-ahead support in the Store.
        store.setSupportsOrderAhead(supportsOnlineOrdering);
        store.setSupportsLoyalty(supportsLoyalty);
        store.setAdvanceOrderDays(advanceOrderDays);
        store.setAvailable(isAvailable);
        store.setLabels(labels);
        // recentlyOrdered starts as false for every store built here.
        store.setRecentlyOrdered(false);
        store.setUtcOffset(utcOffset);
        addSchedules(store, calendars);

        // Without attributes, the Store's attribute list is left unset. Otherwise Arrays.asList
        // wraps the array in a fixed-size list backed by that array.
        if (attributes != null) {
            store.setAttributes(Arrays.asList(attributes));
        }


        return store;
    }
}
