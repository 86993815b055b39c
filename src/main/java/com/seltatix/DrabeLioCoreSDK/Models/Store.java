/*
 * Holds one store's data: identity, address, coordinates, feature flags, labels, disclaimers,
 * attributes and the older per-order-type schedule map. Store$$Parcelable copies its fields to and
 * from a Parcel by their string names, so a renamed field also has to be renamed there. Getters
 * turn raw fields into values for display, such as sorted amenity lists, joined disclaimer text
 * and rounded distances from the stored latitude and longitude. applySecondaryStore overlays the
 * ordering-related settings of another Store onto this one. Equality and hashing use only storeId
 * and storeNumber.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.location.Location;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.data.StoreLocator;
import app.location.DateFormats;
import app.model.types.OrderType;
import app.model.types.StoreAmenity;

import org.parceler.Parcel;

@Parcel
public class Store {

    /**
     * Value that marks a store with no order id; storeOrderId starts at this value.
     */
    public static final long STORE_NO_ORDER_ID = -1;

    private Address address;
    private String storeNumber;

    private String phone;

    private long storeId;

    private boolean recentlyOrdered;
    private String name;
    private String customerFacingMessage;
    /**
     * Starts empty so getAmenitiesArray works on a new store. A null set through setAmenities
     * would make its isEmpty call throw.
     */
    private String amenities = "";

    private double distance;
    private double longitude;
    private double latitude;

    private boolean supportsPayments, supportsTips, supportsDispatch, supportsCurbside, supportsDriveThru, supportsLoyalty, supportsOrderAhead;
    /**
     * A new store counts as available until setAvailable or applySecondaryStore changes it.
     */
    private boolean isAvailable = true;
    private boolean supportsRewards;

    static final String rewardsTag = "Rewards";
    static final String paymentsTag = "GiftCard";
    static final String orderingTag = "OrderAhead";
    /**
     * isStoreLicensedPartner returns true when attributes contains this exact string.
     */
    static final String licensedPartnerAttribute = "LP";

    /**
     * Can be null; getLabel checks for that. applySecondaryStore needs the other store's labels to
     * be non-null because it clones them.
     */
    private HashMap<String, String> labels;

    public HashMap<String, String> getLabels() {
        return labels;
    }

    private List<Disclaimer> disclaimers;
    private boolean isFavorite;
    private int utcOffset;
    private int advanceOrderDays;

    /**
     * Public and created empty, and Store$$Parcelable reads and writes it directly. After
     * parceling it can come back null, which isStoreScheduleAvailable allows for.
     */
    @Deprecated
    public HashMap<String, StoreSchedule> storeScheduleMap = new HashMap<>();

    //region Adding stores
    @Deprecated
    public void addStoreSchedule(String key, StoreSchedule storeSchedule) {
        storeScheduleMap.put(key, storeSchedule);
    }


    @Deprecated
    public void addStoreSchedules(StoreSchedule[] storeSchedules) {
        // Schedule i is stored under the label of the i-th OrderType constant. The second schedule
        // goes under the second constant's label, and an array longer than OrderType.values()
        // throws ArrayIndexOutOfBoundsException.
        OrderType[] orderTypes = OrderType.values();
        for (int i = 0; i < storeSchedules.length; i++) {
            storeScheduleMap.put(orderTypes[i].label, storeSchedules[i]);
        }
    }

    public void applyDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * Copies the ordering settings, labels, availability and customer message of the given store
     * onto this store.
     *
     * @param secondaryStore store whose values are copied
     */
    public void applySecondaryStore(Store secondaryStore) {
        // Copies only ordering flags, storeOrderId, labels, availability, advance days, UTC offset
        // and the message. Id, number, name, address, coordinates, amenities, payments, rewards,
        // disclaimers, attributes and favorite stay as they were.
        supportsTips = secondaryStore.supportsTips;
        supportsDispatch = secondaryStore.supportsDispatch;
        supportsCurbside = secondaryStore.supportsCurbside;
        supportsDriveThru = secondaryStore.supportsDriveThru;
        storeOrderId = secondaryStore.storeOrderId;
        // HashMap.clone gives a separate map with the same entries, so later changes to the other
        // store's label map do not reach this store.
        labels = (HashMap<String, String>) secondaryStore.getLabels().clone();
        isAvailable = secondaryStore.isAvailable;
        supportsOrderAhead = secondaryStore.supportsOrderAhead;
        supportsLoyalty = secondaryStore.supportsLoyalty;
        advanceOrderDays = secondaryStore.advanceOrderDays;
        utcOffset = secondaryStore.utcOffset;
        customerFacingMessage = secondaryStore.getCustomerFacingMessage();
    }
    //endregion

    //region Getter
    public boolean isSupportDriveThru() {
        return supportsDriveThru;
    }

    public boolean isSupportingOrderAhead() {
        return supportsOrderAhead;
    }

    public boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }

    public String getAmenities() {
        return amenities;
    }

    /**
     * Splits on commas without trimming and sorts the parts by string order: "Wifi,Patio" becomes
     * ["Patio","Wifi"]. The empty check matters because "".split(",") gives one empty element, not
     * none.
     */
    public String[] getAmenitiesArray() {
        if (amenities.isEmpty()) return new String[0];
        String[] values = amenities.split(",");
        Arrays.sort(values);
        return values;
    }

    public String getCustomerFacingMessage() {
        return customerFacingMessage;
    }

    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    public String getDisclaimer() {
        if (disclaimers != null) {
            // RxJava maps each Disclaimer to its text and collects them synchronously with
            // toBlocking. The texts are joined with no separator: "A." and "B." give "A.B.".
            return TextUtils.join("", (List) rx.Observable.from(disclaimers).map(new rx.functions.Func1<Disclaimer, String>() {
                @Override
                public String call(Disclaimer disclaimer) {
                    return disclaimer.getDisclaimer();
                }
            }).toList().toBlocking().single());
        }
        return "";
    }


    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public boolean isSupportsCurbside() {
        return supportsCurbside;
    }

    public double getDistance() {
        return distance;
    }

    @Deprecated
    public StoreSchedule getStoreSchedule(String key) {
        return storeScheduleMap.get(key);
    }

    /**
     * Returns "" when labels is null or the key is absent. A key that is present but mapped to
     * null returns null.
     */
    public String getLabel(String key) {
        String value = "";
        if (labels != null && labels.containsKey(key)) {
            value = labels.get(key);
        }
        return value;
    }

    public double milesToLocation(Location from) {
        // Uses the already-rounded meter value, divides it by StoreLocator.metersPerMile and
        // rounds again with argument 2. A null location gives 0.
        double meters = metersToLocation(from) / StoreLocator.metersPerMile;
        return DateFormats.roundToDouble(meters, 2);
    }

    public double metersToLocation(Location from) {
        if (from == null) return 0.0;
        // getLocation builds a new Location from the stored coordinates, and Location.distanceTo
        // measures in meters.
        double meters = getLocation().distanceTo(from);
        return DateFormats.roundToDouble(meters, 2);
    }

    public double kiloMetersToLocation(Location from) {
        if (from == null) return 0.0;
        // Unlike milesToLocation, the raw distance is divided by StoreLocator.stepMeters before
        // the single rounding call.
        double meters = (getLocation().distanceTo(from) / StoreLocator.stepMeters);
        return DateFormats.roundToDouble(meters, 2);
    }

    public long getStoreId() {
        return storeId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    @Deprecated
    public boolean isStoreScheduleAvailable() {
        // True only when the map exists and has at least one entry.
        if (this.storeScheduleMap != null && !storeScheduleMap.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public Location getLocation() {
        // A new Location is built on each call with only latitude and longitude set, so changing
        // it does not affect this store.
        Location location = new Location("Location");
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        return location;
    }

    public int getAdvanceOrderDays() {
        return advanceOrderDays;
    }

    public boolean isSupportingLoyalty() {
        return supportsLoyalty;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getPhone() {
        return phone;
    }

    public Address getAddress() {
        return this.address;
    }

    public String getName() {
        return this.name;
    }

    public String nameAndAddress() {
        // Needs a non-null address; a null name shows as the text "null".
        return this.name + "\n" + address.getDescription();
    }

    public boolean isTexasStore() {
        if (address != null) {
            String state = address.getState();
            // Matches "tx" or "texas" in any letter case; a null address or state gives false.
            return state != null &&
                    (state.equalsIgnoreCase("tx") || state.equalsIgnoreCase("texas"));
        }
        return false;
    }

    public boolean isSupportsPayments() {
        return supportsPayments;
    }

    public boolean isSupportsRewards() {
        return supportsRewards;
    }

    public List<StoreAmenity> getSupportedAmenities() {
        List<StoreAmenity> amenities = new ArrayList<StoreAmenity>();

        // Keeps the sorted order of getAmenitiesArray and drops values that StoreAmenity.fromValue
        // maps to Unknown.
        for (String amenity : getAmenitiesArray()) {
            StoreAmenity realType = StoreAmenity.fromValue(amenity);
            if (realType != StoreAmenity.Unknown)
                amenities.add(realType);
        }

        return amenities;
    }

    public boolean isStoreLicensedPartner() {
        // A null attribute list counts as not a licensed partner.
        return attributes != null && this.attributes.contains(licensedPartnerAttribute);
    }

    //endregion

    //region Setters
    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }


    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }


    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }


    public void setSupportDriveThru(boolean supportDriveThru) {
        this.supportsDriveThru = supportDriveThru;
    }

    public void setAdvanceOrderDays(int advanceOrderDays) {
        this.advanceOrderDays = advanceOrderDays;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setAddress(Address address) {
        this.address = address;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public boolean isSupportsTips() {
        return supportsTips;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }


    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }

    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }


    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }


    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public void setSupportsLoyalty(boolean supportsLoyalty) {
        this.supportsLoyalty = supportsLoyalty;
    }


    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }


    private List<String> attributes;

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }


    @Override
    public boolean equals(Object o) {
        // Two stores are equal when storeId matches and storeNumber matches, with null equal only
        // to null. All other fields are ignored, and getClass keeps subclasses unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Store store = (Store) o;
        return storeId == store.storeId && (storeNumber != null ? storeNumber.equals(store.storeNumber) : store.storeNumber == null);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, consistent with
        // equals. storeId 5 with a null storeNumber gives 5, then 31*5+0 = 155.
        int result = (int) (storeId ^ (storeId >>> 32));
        result = 31 * result + (storeNumber != null ? storeNumber.hashCode() : 0);
        return result;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    /**
     * Starts as STORE_NO_ORDER_ID (-1) until a setter or applySecondaryStore assigns a real id.
     */
    private long storeOrderId = STORE_NO_ORDER_ID;

    public long getStoreOrderId() {
        return storeOrderId;
    }

    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }
}
