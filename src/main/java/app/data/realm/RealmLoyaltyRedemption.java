/*
 * Stores a loyalty redemption in Realm, keyed by redemptionId, and converts it to and from the SDK
 * LoyaltyRedemption model. The copying constructor writes each model property into the field of
 * the same name and stores the status enum as its value string. toLoyaltyRedemption reads the
 * fields back through the getters and parses that string with Status.fromValue. RealmLoyaltyReward
 * uses both directions for the redemption it links to.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedemption;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmLoyaltyRedemptionRealmProxyInterface;

import java.util.Date;

public class RealmLoyaltyRedemption extends RealmObject implements app_data_realm_RealmLoyaltyRedemptionRealmProxyInterface {
  /**
   * Primary key, so Realm keeps at most one stored redemption per redemptionId.
   */
  @PrimaryKey
  private long redemptionId;
  private String trackingCode;
  /**
   * Holds the Status value string rather than the enum; toLoyaltyRedemption converts it back with
   * Status.fromValue.
   */
  private String status;
  private String imageUrl;
  private String message;
  private long redeemableId;
  private Date expiringAt;
  private Date createdAt;
  private String redeemableName;
  private double redeemedValue;
  private Date updatedAt;

  public String getTrackingCode() {
    return this.realmGet$trackingCode();
  }

  public String getImageUrl() {
    return this.realmGet$imageUrl();
  }

  public String getMessage() {
    return this.realmGet$message();
  }

  public long getRedeemableId() {
    return this.realmGet$redeemableId();
  }

  public Date getExpiringAt() {
    return this.realmGet$expiringAt();
  }

  public String getRedeemableName() {
    return this.realmGet$redeemableName();
  }

  public double getRedeemedValue() {
    return this.realmGet$redeemedValue();
  }

  /**
   * Builds a new SDK model from the fields. Every field is copied as is except status, which is
   * parsed from its stored string.
   */
  public LoyaltyRedemption toLoyaltyRedemption() {
    LoyaltyRedemption redemption = new LoyaltyRedemption();
    redemption.setRedemptionId(this.realmGet$redemptionId());
    redemption.setTrackingCode(this.getTrackingCode());
    redemption.setStatus(LoyaltyRedemption.Status.fromValue(this.getStatus()));
    redemption.setImageUrl(this.getImageUrl());
    redemption.setMessage(this.getMessage());
    redemption.setRedeemableId(this.getRedeemableId());
    redemption.setRedeemableName(this.getRedeemableName());
    redemption.setRedeemedValue(this.getRedeemedValue());
    redemption.setCreatedAt(this.getCreatedAt());
    redemption.setUpdatedAt(this.getUpdatedAt());
    redemption.setExpiringAt(this.getExpiringAt());
    return redemption;
  }
  public void setExpiringAt(Date expiringAt) {
    this.expiringAt = expiringAt;
  }

  public Date getCreatedAt() {
    return this.realmGet$createdAt();
  }

  public String getStatus() {
    return this.realmGet$status();
  }

  public Date getUpdatedAt() {
    return this.realmGet$updatedAt();
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setRedeemableId(long redeemableId) {
    this.redeemableId = redeemableId;
  }

  public void setRedeemableName(String redeemableName) {
    this.redeemableName = redeemableName;
  }

  public void setRedeemedValue(double redeemedValue) {
    this.redeemedValue = redeemedValue;
  }

  public void setRedemptionId(long redemptionId) {
    this.redemptionId = redemptionId;
  }

  public void setTrackingCode(String trackingCode) {
    this.trackingCode = trackingCode;
  }


  /**
   * No-argument constructor that Realm uses; it leaves every field at its Java default, so status
   * starts null.
   */
  public RealmLoyaltyRedemption() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String realmGet$trackingCode() {
    return this.trackingCode;
  }

  @Override
  public String realmGet$redeemableName() {
    return this.redeemableName;
  }

  @Override
  public String realmGet$imageUrl() {
    return this.imageUrl;
  }

  @Override
  public Date realmGet$expiringAt() {
    return this.expiringAt;
  }

  @Override
  public double realmGet$redeemedValue() {
    return this.redeemedValue;
  }

  @Override
  public long realmGet$redemptionId() {
    return this.redemptionId;
  }

  @Override
  public String realmGet$message() {
    return this.message;
  }

  @Override
  public long realmGet$redeemableId() {
    return this.redeemableId;
  }

  @Override
  public Date realmGet$createdAt() {
    return this.createdAt;
  }

  @Override
  public String realmGet$status() {
    return this.status;
  }

  @Override
  public Date realmGet$updatedAt() {
    return this.updatedAt;
  }

  /**
   * createdAt, status and updatedAt have no plain setters in this class, so the copying
   * constructor writes them through these realmSet$ methods.
   */
  public void realmSet$createdAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void realmSet$status(String status) {
    this.status = status;
  }

  public void realmSet$updatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }


  /**
   * Copies an SDK redemption. Precondition: redemption.getStatus() must be non-null, because its
   * value is read without a check and a null status throws NullPointerException.
   */
  public RealmLoyaltyRedemption(LoyaltyRedemption redemption) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.setRedemptionId(redemption.getRedemptionId());
    this.setTrackingCode(redemption.getTrackingCode());
    this.realmSet$status(redemption.getStatus().value);
    this.setImageUrl(redemption.getImageUrl());
    this.setMessage(redemption.getMessage());
    this.setRedeemableId(redemption.getRedeemableId());
    this.setRedeemableName(redemption.getRedeemableName());
    this.setRedeemedValue(redemption.getRedeemedValue());
    this.realmSet$createdAt(redemption.getCreatedAt());
    this.realmSet$updatedAt(redemption.getUpdatedAt());
    this.setExpiringAt(redemption.getExpiringAt());

  }
}
