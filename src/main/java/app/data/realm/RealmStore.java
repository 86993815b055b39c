package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x3_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cached copy of a Store. Label map entries are held as RealmStringPair rows, one per entry.
 * Attributes are held as a RealmList of strings.
 */
public class RealmStore extends RealmObject implements x3_2 {
  private long storeId;
  private String name;
  private RealmAddress address;
  private double latitude;
  private double longitude;
  private String phone;
  private String amenities;
  private boolean recentlyOrdered;
  private boolean favorite;
  private String storeNumber;
  private long storeOrderId;
  private boolean supportingOrderAhead;
  private boolean supportingLoyalty;
  private boolean supportsRewards;
  private boolean supportsPayments;
  private RealmList<RealmStringPair> labels;
  private RealmList<String> attributes;
  private String customerFacingMessage;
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
   * Aliases of setFavorite and setRecentlyOrdered; they write the same fields.
   */
  public void setFavoriteFlag(boolean favorite) {
    this.setFavorite(favorite);
  }

  public void setRecentlyOrderedFlag(boolean recentlyOrdered) {
    this.setRecentlyOrdered(recentlyOrdered);
  }

  public boolean isAvailable() {
    return this.X();
  }

  public boolean isFavorite() {
    return this.R0();
  }

  public boolean isRecentlyOrdered() {
    return this.Y();
  }

  public boolean isSupportingLoyalty() {
    return this.v0();
  }

  /**
   * Builds a detached Store. Both collections are copied into plain Java containers, so the result
   * holds no reference to this row's RealmLists.
   */
  public Store toStore() {
    Store s = new Store();

    s.setStoreId(this.getStoreId());
    s.setName(this.getName());
    s.setCustomerFacingMessage(this.getCustomerFacingMessage());
    // A missing address maps to null rather than to an empty address.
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
    // A null label list leaves the Store labels unset; an empty one yields an empty map.
    if (realmLabels!=null) {
      HashMap labels = new HashMap();
      for (Iterator iterator = realmLabels.iterator(); iterator.hasNext(); ) {
        RealmStringPair rsp = (RealmStringPair) iterator.next();
        // Pairs are inserted in list order, so if two share a first value, the later second value
        // wins.
        labels.put(rsp.getFirstCopy(), rsp.getSecondCopy());
      }
      // The Store receives a shallow copy of the map built here.
      s.setLabels((HashMap) labels.clone());
    }

    RealmList realmAttributes = this.getAttributes();
    // Same rule as labels: null leaves attributes unset, and empty gives an empty list.
    if (realmAttributes!=null) {
      List attributes = new ArrayList();
      for (Iterator iterator = realmAttributes.iterator(); iterator.hasNext(); ) {
        String rsp = (String) iterator.next();
        attributes.add(rsp);
      }
      s.setAttributes(attributes);
    }

    return s;
  }

  public long getStoreId() {
    return this.a();
  }

  public String getName() {
    return this.realmGet$name();
  }

  public String getCustomerFacingMessage() {
    return this.D1();
  }

  public RealmAddress getAddress() {
    return this.y1();
  }

  public double getLatitude() {
    return this.s();
  }

  public double getLongitude() {
    return this.I();
  }

  public String getPhone() {
    return this.W2();
  }

  public String getAmenities() {
    return this.N2();
  }


  public String getStoreNumber() {
    return this.J();
  }

  public long getStoreOrderId() {
    return this.U();
  }

  public boolean isSupportingOrderAhead() {
    return this.A0();
  }

  public boolean isSupportsPayments() {
    return this.I1();
  }

  public boolean isSupportsRewards() {
    return this.q2();
  }



  public boolean isSupportsTips() {
    return this.s0();
  }

  public boolean isSupportsDispatch() {
    return this.U1();
  }

  public boolean isSupportsCurbside() {
    return this.x2();
  }

  public RealmList<RealmStringPair> getLabels() {
    return this.T();
  }

  public RealmList<String> getAttributes() {
    return this.B1();
  }

  /**
   * New stores default to available. The Store-based constructor also starts from true before
   * copying the real flag.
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
  public long a() {
    return this.storeId;
  }

  @Override
  public String realmGet$name() {
    return this.name;
  }

  @Override
  public double s() {
    return this.latitude;
  }

  @Override
  public double I() {
    return this.longitude;
  }

  @Override
  public String J() {
    return this.storeNumber;
  }

  @Override
  public long U() {
    return this.storeOrderId;
  }

  @Override
  public String N2() {
    return this.amenities;
  }

  @Override
  public String W2() {
    return this.phone;
  }

  @Override
  public boolean X() {
    return this.available;
  }

  @Override
  public boolean Y() {
    return this.recentlyOrdered;
  }

  @Override
  public boolean R0() {
    return this.favorite;
  }

  @Override
  public boolean I1() {
    return this.supportsPayments;
  }

  @Override
  public boolean A0() {
    return this.supportingOrderAhead;
  }

  @Override
  public RealmList<RealmStringPair> T() {
    return this.labels;
  }

  @Override
  public RealmList<String> B1() {
    return this.attributes;
  }

  @Override
  public String D1() {
    return this.customerFacingMessage;
  }

  @Override
  public RealmAddress y1() {
    return this.address;
  }

  @Override
  public boolean v0() {
    return this.supportingLoyalty;
  }

  @Override
  public boolean s0() {
    return this.supportsTips;
  }

  @Override
  public boolean U1() {
    return this.supportsDispatch;
  }

  @Override
  public boolean x2() {
    return this.supportsCurbside;
  }

  @Override
  public boolean q2() {
    return this.supportsRewards;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  /**
   * Copies a Store for storage. Labels and attributes get fresh RealmLists, replacing any existing
   * lists rather than appending to them.
   */
  public RealmStore(Store s) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.setAvailable(true);
    this.setStoreId(s.getStoreId());
    this.realmSet$name(s.getName());
    this.setCustomerFacingMessage(s.getCustomerFacingMessage());
    // A RealmAddress is always created here, whatever s.getAddress() returns.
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
      // Pair order in the list follows the map's iteration order.
      this.setLabels(new RealmList());
      Set<Map.Entry<String, String>> entrySet = labels.entrySet();
      for (Iterator iterator = entrySet.iterator(); iterator.hasNext(); ) {
        Map.Entry<String, String> entry = (Map.Entry) iterator.next();
        RealmStringPair rsp = new RealmStringPair(entry.getKey(), entry.getValue());
        this.T().add(rsp);
      }
    }

    List<String> attributes = s.getAttributes();
    if (attributes!=null) {
      // A null attribute list leaves the field null; an empty one stores an empty list.
      this.setAttributes(new RealmList());
      this.B1().addAll(attributes);
    }

  }
}
