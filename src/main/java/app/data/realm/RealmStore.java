/*
 * Caches a store in Realm, keyed by storeId, and converts it to and from the SDK Store model. The
 * copying constructor copies the scalar properties one for one and wraps the address in a
 * RealmAddress. It turns the label map into a list of RealmStringPair entries and copies the
 * attribute strings into a RealmList. toStore performs the reverse: it rebuilds the map and the
 * list and converts the address with toAddress. A new store is marked available before any source
 * value is copied.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmStoreRealmProxyInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmStore extends RealmObject implements app_data_realm_RealmStoreRealmProxyInterface {
  /**
   * Primary key, so Realm keeps at most one stored store per storeId.
   */
  @PrimaryKey
  private long storeId;
  private String name;
  /**
   * Link to a RealmAddress; toStore maps a null address to a null Store address.
   */
  private RealmAddress address;
  private double latitude;
  private double longitude;
  private String phone;
  private String amenities;
  /**
   * Written by setRecentlyOrdered and by its alias setRecentlyOrderedFlag.
   */
  private boolean recentlyOrdered;
  /**
   * Written by setFavorite and by its alias setFavoriteFlag.
   */
  private boolean favorite;
  private String storeNumber;
  private long storeOrderId;
  private boolean supportingOrderAhead;
  private boolean supportingLoyalty;
  private boolean supportsRewards;
  private boolean supportsPayments;
  /**
   * The label map stored as a list of key/value pairs, because the field holds RealmStringPair
   * entries rather than a map; the list order follows the source map's iteration order.
   */
  private RealmList<RealmStringPair> labels;
  /**
   * Attribute strings kept in the order of the source list.
   */
  private RealmList<String> attributes;
  private String customerFacingMessage;
  /**
   * Starts true in both constructors; the copying constructor then overwrites it with the source's
   * value.
   */
  private boolean available;
  private boolean supportsTips;
  private boolean supportsDispatch;
  private boolean supportsCurbside;


  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setRecentlyOrdered(boolean recentlyOrdered) {
    this.recentlyOrdered = recentlyOrdered;
  }

  public void setStoreId(long storeId) {
    this.storeId = storeId;
  }

  public void setStoreNumber(String storeNumber) {
    this.storeNumber = storeNumber;
  }

  public void setStoreOrderId(long storeOrderId) {
    this.storeOrderId = storeOrderId;
  }

  public void setSupportsCurbside(boolean supportsCurbside) {
    this.supportsCurbside = supportsCurbside;
  }

  public void setSupportsDispatch(boolean supportsDispatch) {
    this.supportsDispatch = supportsDispatch;
  }

  public void setSupportingLoyalty(boolean supportingLoyalty) {
    this.supportingLoyalty = supportingLoyalty;
  }

  public void setSupportingOrderAhead(boolean supportingOrderAhead) {
    this.supportingOrderAhead = supportingOrderAhead;
  }

  public void setSupportsPayments(boolean supportsPayments) {
    this.supportsPayments = supportsPayments;
  }

  public void setSupportsRewards(boolean supportsRewards) {
    this.supportsRewards = supportsRewards;
  }

  public void setSupportsTips(boolean supportsTips) {
    this.supportsTips = supportsTips;
  }

  /**
   * Alias of setFavorite; both write the same field.
   */
  public void setFavoriteFlag(boolean favorite) {
    this.setFavorite(favorite);
  }

  /**
   * Alias of setRecentlyOrdered; both write the same field.
   */
  public void setRecentlyOrderedFlag(boolean recentlyOrdered) {
    this.setRecentlyOrdered(recentlyOrdered);
  }

  public boolean isAvailable() {
    return this.realmGet$available();
  }

  public boolean isFavorite() {
    return this.realmGet$favorite();
  }

  public boolean isRecentlyOrdered() {
    return this.realmGet$recentlyOrdered();
  }

  public boolean isSupportingLoyalty() {
    return this.realmGet$supportingLoyalty();
  }

  /**
   * Builds a new Store from the fields. Labels and attributes are copied into a new HashMap and
   * ArrayList only when the stored lists are non-null. A null list therefore leaves the Store's
   * value unset, while an empty list gives an empty map or list.
   */
  public Store toStore() {
    Store s = new Store();

    s.setStoreId(this.getStoreId());
    s.setName(this.getName());
    s.setCustomerFacingMessage(this.getCustomerFacingMessage());
    // Checks the address for null first, so a store without one yields a null address instead of
    // calling toAddress on null.
    s.setAddress((this.getAddress() != null) ? this.getAddress().toAddress() : null);
    s.setLatitude(this.getLatitude());
    s.setLongitude(this.getLongitude());
    s.setPhone(this.getPhone());
    s.setAmenities(this.getAmenities());
    s.setRecentlyOrdered(this.isRecentlyOrdered());
    s.setFavorite(this.isFavorite());
    s.setStoreNumber(this.getStoreNumber());
    s.setStoreOrderId(this.getStoreOrderId());
    s.setSupportsOrderAhead(this.isSupportingOrderAhead());
    s.setSupportsLoyalty(this.isSupportingLoyalty());
    s.setSupportsRewards(this.isSupportsRewards());
    s.setSupportsPayments(this.isSupportsPayments());
    s.setAvailable(this.isAvailable());
    s.setSupportsTips(this.isSupportsTips());
    s.setSupportsCurbside(this.isSupportsCurbside());
    s.setSupportsDispatch(this.isSupportsDispatch());

    RealmList realmLabels = this.getLabels();
    if (realmLabels!=null) {
      HashMap labels = new HashMap();
      // Each pair becomes one map entry. If two pairs share a first value the later one wins, e.g.
      // pairs (k, a) then (k, b) leave k mapped to b.
      for (Iterator iterator = realmLabels.iterator(); iterator.hasNext(); ) {
        RealmStringPair rsp = (RealmStringPair) iterator.next();
        labels.put(rsp.getFirst(), rsp.getSecond());
      }
      // The Store receives a shallow clone of the local map: a separate map object holding the
      // same key and value strings.
      s.setLabels((HashMap) labels.clone());
    }

    RealmList realmAttributes = this.getAttributes();
    if (realmAttributes!=null) {
      List attributes = new ArrayList();
      // Copies the strings one by one into a plain ArrayList, so the Store holds no RealmList.
      for (Iterator iterator = realmAttributes.iterator(); iterator.hasNext(); ) {
        String rsp = (String) iterator.next();
        attributes.add(rsp);
      }
      s.setAttributes(attributes);
    }

    return s;
  }

  public long getStoreId() {
    return this.realmGet$storeId();
  }

  public String getName() {
    return this.realmGet$name();
  }

  public String getCustomerFacingMessage() {
    return this.realmGet$customerFacingMessage();
  }

  public RealmAddress getAddress() {
    return this.realmGet$address();
  }

  public double getLatitude() {
    return this.realmGet$latitude();
  }

  public double getLongitude() {
    return this.realmGet$longitude();
  }

  public String getPhone() {
    return this.realmGet$phone();
  }

  public String getAmenities() {
    return this.realmGet$amenities();
  }


  public String getStoreNumber() {
    return this.realmGet$storeNumber();
  }

  public long getStoreOrderId() {
    return this.realmGet$storeOrderId();
  }

  public boolean isSupportingOrderAhead() {
    return this.realmGet$supportingOrderAhead();
  }

  public boolean isSupportsPayments() {
    return this.realmGet$supportsPayments();
  }

  public boolean isSupportsRewards() {
    return this.realmGet$supportsRewards();
  }



  public boolean isSupportsTips() {
    return this.realmGet$supportsTips();
  }

  public boolean isSupportsDispatch() {
    return this.realmGet$supportsDispatch();
  }

  public boolean isSupportsCurbside() {
    return this.realmGet$supportsCurbside();
  }

  public RealmList<RealmStringPair> getLabels() {
    return this.realmGet$labels();
  }

  public RealmList<String> getAttributes() {
    return this.realmGet$attributes();
  }

  /**
   * No-argument constructor that Realm uses; available starts true and every other field keeps its
   * Java default.
   */
  public RealmStore() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.setAvailable(true);
  }

  public void setAddress(RealmAddress address) {
    this.address = address;
  }

  public void setAmenities(String amenities) {
    this.amenities = amenities;
  }

  public void setAttributes(RealmList attributes) {
    this.attributes = attributes;
  }

  public void setCustomerFacingMessage(String customerFacingMessage) {
    this.customerFacingMessage = customerFacingMessage;
  }

  public void setAvailable(boolean available) {
    this.available = available;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public void setLabels(RealmList labels) {
    this.labels = labels;
  }

  @Override
  public long realmGet$storeId() {
    return this.storeId;
  }

  @Override
  public String realmGet$name() {
    return this.name;
  }

  @Override
  public double realmGet$latitude() {
    return this.latitude;
  }

  @Override
  public double realmGet$longitude() {
    return this.longitude;
  }

  @Override
  public String realmGet$storeNumber() {
    return this.storeNumber;
  }

  @Override
  public long realmGet$storeOrderId() {
    return this.storeOrderId;
  }

  @Override
  public String realmGet$amenities() {
    return this.amenities;
  }

  @Override
  public String realmGet$phone() {
    return this.phone;
  }

  @Override
  public boolean realmGet$available() {
    return this.available;
  }

  @Override
  public boolean realmGet$recentlyOrdered() {
    return this.recentlyOrdered;
  }

  @Override
  public boolean realmGet$favorite() {
    return this.favorite;
  }

  @Override
  public boolean realmGet$supportsPayments() {
    return this.supportsPayments;
  }

  @Override
  public boolean realmGet$supportingOrderAhead() {
    return this.supportingOrderAhead;
  }

  @Override
  public RealmList<RealmStringPair> realmGet$labels() {
    return this.labels;
  }

  @Override
  public RealmList<String> realmGet$attributes() {
    return this.attributes;
  }

  @Override
  public String realmGet$customerFacingMessage() {
    return this.customerFacingMessage;
  }

  @Override
  public RealmAddress realmGet$address() {
    return this.address;
  }

  @Override
  public boolean realmGet$supportingLoyalty() {
    return this.supportingLoyalty;
  }

  @Override
  public boolean realmGet$supportsTips() {
    return this.supportsTips;
  }

  @Override
  public boolean realmGet$supportsDispatch() {
    return this.supportsDispatch;
  }

  @Override
  public boolean realmGet$supportsCurbside() {
    return this.supportsCurbside;
  }

  @Override
  public boolean realmGet$supportsRewards() {
    return this.supportsRewards;
  }

  /**
   * name has no plain setter, so the copying constructor writes it through this method.
   */
  public void realmSet$name(String name) {
    this.name = name;
  }

  /**
   * Copies an SDK Store into this object; s must be non-null. When getLabels or getAttributes
   * returns null, the matching RealmList field stays null.
   */
  public RealmStore(Store s) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Sets the default first; the copy of s.isAvailable() further down overwrites it.
    this.setAvailable(true);
    this.setStoreId(s.getStoreId());
    this.realmSet$name(s.getName());
    this.setCustomerFacingMessage(s.getCustomerFacingMessage());
    // Unlike toStore, this makes no null check: the RealmAddress constructor receives whatever
    // getAddress returns.
    this.setAddress(new RealmAddress(s.getAddress()));
    this.setLatitude(s.getLatitude());
    this.setLongitude(s.getLongitude());
    this.setPhone(s.getPhone());
    this.setAmenities(s.getAmenities());
    this.setRecentlyOrdered(s.isRecentlyOrdered());
    this.setFavorite(s.isFavorite());
    this.setStoreNumber(s.getStoreNumber());
    this.setStoreOrderId(s.getStoreOrderId());
    this.setSupportingOrderAhead(s.isSupportingOrderAhead());
    this.setSupportingLoyalty(s.isSupportingLoyalty());
    this.setSupportsRewards(s.isSupportsRewards());
    this.setSupportsPayments(s.isSupportsPayments());
    this.setAvailable(s.isAvailable());
    this.setSupportsTips(s.isSupportsTips());
    this.setSupportsDispatch(s.isSupportsDispatch());
    this.setSupportsCurbside(s.isSupportsCurbside());

    HashMap<String, String> labels = s.getLabels();
    if (labels!=null) {
      // A fresh RealmList is set first because the loop appends through realmGet$labels, which
      // would otherwise return null.
      this.setLabels(new RealmList());
      Set<Map.Entry<String, String>> entrySet = labels.entrySet();
      for (Iterator iterator = entrySet.iterator(); iterator.hasNext(); ) {
        Map.Entry<String, String> entry = (Map.Entry) iterator.next();
        // Each map entry becomes one RealmStringPair built from its key and value; toStore reads
        // them back with getFirst as the key and getSecond as the value.
        RealmStringPair rsp = new RealmStringPair(entry.getKey(), entry.getValue());
        this.realmGet$labels().add(rsp);
      }
    }

    List<String> attributes = s.getAttributes();
    if (attributes!=null) {
      // Creates the list before addAll for the same reason as the labels; addAll keeps the
      // attribute order.
      this.setAttributes(new RealmList());
      this.realmGet$attributes().addAll(attributes);
    }

  }
}
