package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedemption;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j2_2;

import java.util.Date;

/**
 * Cached copy of a LoyaltyRedemption. The status is kept as its value string.
 */
public class RealmLoyaltyRedemption extends RealmObject implements j2_2 {
  private long redemptionId;
  private String trackingCode;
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
    return this.C2();
  }

  public String getImageUrl() {
    return this.b();
  }

  public String getMessage() {
    return this.o();
  }

  public long getRedeemableId() {
    return this.m();
  }

  public Date getExpiringAt() {
    return this.b2();
  }

  public String getRedeemableName() {
    return this.E2();
  }

  public double getRedeemedValue() {
    return this.I2();
  }

  /**
   * Builds a detached LoyaltyRedemption. Status is rebuilt with Status.fromValue, pairing with the
   * .value string the constructor stores.
   */
  public LoyaltyRedemption toLoyaltyRedemption() {
    LoyaltyRedemption redemption = new LoyaltyRedemption();
    redemption.setRedeemableId(this.getRedeemableId());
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


  public RealmLoyaltyRedemption() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String C2() {
    return this.trackingCode;
  }

  @Override
  public String E2() {
    return this.redeemableName;
  }

  @Override
  public String b() {
    return this.imageUrl;
  }

  @Override
  public Date b2() {
    return this.expiringAt;
  }

  @Override
  public double I2() {
    return this.redeemedValue;
  }

  @Override
  public long h1() {
    return this.redemptionId;
  }

  @Override
  public String o() {
    return this.message;
  }

  @Override
  public long m() {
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
   * Copies a LoyaltyRedemption for storage. Dates are stored as given and may be null.
   */
  public RealmLoyaltyRedemption(LoyaltyRedemption redemption) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.setRedemptionId(redemption.getRedemptionId());
    this.setTrackingCode(redemption.getTrackingCode());
    // Requires a non-null status. A null one throws NullPointerException before the remaining
    // fields are copied.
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
