/*
 * Caches a loyalty reward in Realm, keyed by rewardId, and converts it to and from the SDK
 * LoyaltyReward model. The copying constructor stores the campaign type as its label and turns a
 * nested redemption into a RealmLoyaltyRedemption held in loyaltyRedemption. toLoyaltyReward
 * reverses both steps: it parses the label with CampaignType.fromLabel and converts the nested
 * object with toLoyaltyRedemption. RealmLoyaltyAccount.toLoyaltyAccount calls toLoyaltyReward for
 * every stored reward.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmLoyaltyRewardRealmProxyInterface;

import java.util.Date;

public class RealmLoyaltyReward extends RealmObject implements app_data_realm_RealmLoyaltyRewardRealmProxyInterface {
  /**
   * Primary key, so Realm keeps at most one stored reward per rewardId.
   */
  @PrimaryKey
  private String rewardId;
  private String name;
  private String description;
  private String imageUrl;
  private Date availableFrom;
  private Date expiresOn;
  private Date readAt;
  private Date createdAt;
  /**
   * Link to a RealmLoyaltyRedemption; it stays null when the source model had no redemption.
   */
  private RealmLoyaltyRedemption loyaltyRedemption;
  /**
   * Label string of LoyaltyReward.CampaignType, or null when the source model had no campaign
   * type.
   */
  private String campaignType;
  private String rewardProperties;
  private String discountChannel;
  /**
   * Set by the copying constructor to the model's value or, when that is null, to the time of
   * construction.
   */
  private Date lastUpdated;

  public String getDescription() {
    return this.realmGet$description();
  }

  public String getName() {
    return this.realmGet$name();
  }

  public String getImageUrl() {
    return this.realmGet$imageUrl();
  }

  public Date getAvailableFrom() {
    return this.realmGet$availableFrom();
  }

  public Date getExpiresOn() {
    return this.realmGet$expiresOn();
  }

  public Date getCreatedAt() {
    return this.realmGet$createdAt();
  }

  public Date getLastUpdated() {
    return this.realmGet$lastUpdated();
  }

  public Date getReadAt() {
    return this.realmGet$readAt();
  }

  public RealmLoyaltyRedemption getLoyaltyRedemption() {
    return this.realmGet$loyaltyRedemption();
  }

  public String getCampaignType() {
    return this.realmGet$campaignType();
  }

  public String getDiscountChannel() {
    return this.realmGet$discountChannel();
  }

  public String getRewardProperties() {
    return this.realmGet$rewardProperties();
  }

  public String getRewardId() {
    return this.realmGet$rewardId();
  }



  public void setDiscountChannel(String discountChannel) {
    this.discountChannel = discountChannel;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setAvailableFrom(Date availableFrom) {
    this.availableFrom = availableFrom;
  }

  public void setExpiresOn(Date expiresOn) {
    this.expiresOn = expiresOn;
  }

  public void setReadAt(Date readAt) {
    this.readAt = readAt;
  }


  public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
    this.loyaltyRedemption = loyaltyRedemption;
  }

  public void setCampaignType(String campaignType) {
    this.campaignType = campaignType;
  }

  public void setRewardProperties(String rewardProperties) {
    this.rewardProperties = rewardProperties;
  }

  public void setRewardId(String rewardId) {
    this.rewardId = rewardId;
  }

  public RealmLoyaltyReward() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }


  /**
   * Builds a new SDK model from the fields. The nested redemption is converted only when present,
   * so a reward without one gets no redemption set.
   */
  public LoyaltyReward toLoyaltyReward() {
    LoyaltyReward reward = new LoyaltyReward();
    reward.setRewardId(this.getRewardId());
    reward.setName(this.getName());
    reward.setDescription(this.getDescription());
    reward.setImageUrl(this.getImageUrl());
    reward.setAvailableFrom(this.getAvailableFrom());
    reward.setExpiresOn(this.getExpiresOn());
    reward.setReadAt(this.getReadAt());
    reward.setCreatedAt(this.getCreatedAt());

    RealmLoyaltyRedemption realmLoyaltyRedemption = this.getLoyaltyRedemption();
    if (realmLoyaltyRedemption != null) {
      LoyaltyRedemption loyaltyRedemption = realmLoyaltyRedemption.toLoyaltyRedemption();
      reward.setLoyaltyRedemption(loyaltyRedemption);
    }

    // The stored label may be null here, because the copying constructor skips a null campaign
    // type.
    reward.setCampaignType(LoyaltyReward.CampaignType.fromLabel(this.getCampaignType()));
    reward.setRewardProperties(this.getRewardProperties());
    reward.setDiscountChannel(this.getDiscountChannel());
    reward.setLastUpdated(this.getLastUpdated());
    return reward;
  }

  @Override
  public String realmGet$description() {
    return this.description;
  }

  @Override
  public String realmGet$name() {
    return this.name;
  }

  @Override
  public String realmGet$imageUrl() {
    return this.imageUrl;
  }

  @Override
  public Date realmGet$availableFrom() {
    return this.availableFrom;
  }

  @Override
  public Date realmGet$expiresOn() {
    return this.expiresOn;
  }

  @Override
  public Date realmGet$createdAt() {
    return this.createdAt;
  }

  @Override
  public Date realmGet$lastUpdated() {
    return this.lastUpdated;
  }

  @Override
  public Date realmGet$readAt() {
    return this.readAt;
  }

  @Override
  public String realmGet$campaignType() {
    return this.campaignType;
  }

  @Override
  public String realmGet$discountChannel() {
    return this.discountChannel;
  }

  @Override
  public String realmGet$rewardProperties() {
    return this.rewardProperties;
  }

  @Override
  public RealmLoyaltyRedemption realmGet$loyaltyRedemption() {
    return this.loyaltyRedemption;
  }

  @Override
  public String realmGet$rewardId() {
    return this.rewardId;
  }

  /**
   * createdAt, description, lastUpdated and name have no plain setters here, so the copying
   * constructor writes them through these realmSet$ methods.
   */
  public void realmSet$createdAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void realmSet$description(String description) {
    this.description = description;
  }

  public void realmSet$lastUpdated(Date lastUpdated) {
    this.lastUpdated=lastUpdated;
  }

  public void realmSet$name(String name) {
    this.name=name;
  }

  /**
   * Copies an SDK reward into this object, including a newly constructed RealmLoyaltyRedemption
   * for its redemption.
   */
  public RealmLoyaltyReward(LoyaltyReward reward) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.setRewardId(reward.getRewardId());
    this.realmSet$name(reward.getName());
    this.realmSet$description(reward.getDescription());
    this.setImageUrl(reward.getImageUrl());
    this.setAvailableFrom(reward.getAvailableFrom());
    this.setExpiresOn(reward.getExpiresOn());
    this.setReadAt(reward.getReadAt());
    this.realmSet$createdAt(reward.getCreatedAt());
    if (reward.getLoyaltyRedemption() != null) {
      // Builds a fresh, not yet stored RealmLoyaltyRedemption; its constructor needs the nested
      // redemption's status to be non-null.
      RealmLoyaltyRedemption loyaltyRedemption = new RealmLoyaltyRedemption(reward.getLoyaltyRedemption());
      this.setLoyaltyRedemption(loyaltyRedemption);
    }

    // A null campaign type leaves the field null; toLoyaltyReward later passes that null to
    // fromLabel.
    if (reward.getCampaignType() != null) {
      this.setCampaignType(reward.getCampaignType().label);
    }

    this.setRewardProperties(reward.getRewardProperties());
    this.setDiscountChannel(reward.getDiscountChannel());
    // A model with no lastUpdated value gets the construction time, so this field is never null
    // after this constructor.
    this.realmSet$lastUpdated((reward.getLastUpdated()==null)?new Date(System.currentTimeMillis()):reward.getLastUpdated());
  }

}
