/*
 * Caches a loyalty account in Realm and converts it to and from the SDK LoyaltyStatus2 model. The
 * copying constructor writes model properties into the fields. toLoyaltyAccount rebuilds a model
 * from those fields plus two lookups on the default Realm: the tier matching tierId and every
 * stored RealmLoyaltyReward. Several fields map to differently named model properties. Both
 * directions use the same pairs, so a value written from one model property is read back into that
 * same property.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;
import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmLoyaltyTier;
import app.model.types.AccountStatus;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.app_data_realm_RealmLoyaltyAccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

public class RealmLoyaltyAccount extends RealmObject implements app_data_realm_RealmLoyaltyAccountRealmProxyInterface {
  /**
   * Both constructors set this to 1.
   */
  private int accountId;
  private String customerId;
  private int pendingRewards;
  private int availablePoints;
  private int lifetimePoints;
  private int redeemedCount;
  private int expiringPoints;
  private Date lastUpdated;
  /**
   * Filled from the model's expiring-points value and used as the key of the tier lookup in
   * toLoyaltyAccount.
   */
  private int tierId;
  private String memberCode;

  public String getCustomerId() {
    return this.realmGet$customerId();
  }

  public int getPendingRewards() {
    return this.realmGet$pendingRewards();
  }

  public int getAvailablePoints() {
    return this.realmGet$availablePoints();
  }

  public int getLifetimePoints() {
    return this.realmGet$lifetimePoints();
  }

  public int getRedeemedCount() {
    return this.realmGet$redeemedCount();
  }

  public int getExpiringPoints() {
    return this.realmGet$expiringPoints();
  }

  public int getTierId() {
    return this.realmGet$tierId();
  }

  public String getMemberCode() {
    return this.realmGet$memberCode();
  }

  public LoyaltyStatus2 toLoyaltyAccount() {
    // Opens the default Realm and keeps it open until the rewards below are copied into a plain
    // list, because RealmResults can only be read while their Realm is open.
    Realm realm = Realm.getDefaultInstance();
    // findFirst yields null when no tier has this tierId; the model's tier is then left unset by
    // the check further down.
    RealmLoyaltyTier realmLoyaltyTiers = realm.where(RealmLoyaltyTier.class).equalTo("tierId", getTierId()).findFirst();
    // Every cached reward is attached to the account.
    RealmResults<RealmLoyaltyReward> achievedRewards = realm.where(RealmLoyaltyReward.class).findAll();
    LoyaltyStatus2 account = new LoyaltyStatus2();
    // customerId holds the AccountStatus label written by the constructor and is turned back into
    // an AccountStatus here.
    account.setProgram(AccountStatus.fromValue(getCustomerId()));
    // Pairs mirror the constructor: tierId goes to expiringPoints, lifetimePoints to
    // pendingPoints, expiringPoints to earnedPoints, pendingRewards to stars and redeemedCount to
    // lifetimePoints.
    account.setExpiringPoints(getTierId());
    account.setCardNumber(getMemberCode());
    account.setPendingPoints(getLifetimePoints());
    account.setPoints(getAvailablePoints());
    if (realmLoyaltyTiers!=null) {
      account.setTier(realmLoyaltyTiers.loyaltyTier());
    }
    account.setEarnedPoints(getExpiringPoints());
    // Converts each stored reward and drops any reward equal to an earlier one under
    // LoyaltyReward.equals. It then blocks until the whole list is built; an empty reward table
    // gives an empty list.
    account.setRewards((List) rx.Observable.from(achievedRewards).map(new rx.functions.Func1<RealmLoyaltyReward, LoyaltyReward>() {
      @Override
      public LoyaltyReward call(RealmLoyaltyReward realmReward) {
        LoyaltyReward reward = realmReward.toLoyaltyReward();
        return reward;
      }
    }).distinct().cache().toList().toBlocking().first());

    account.setStars(getPendingRewards());
    account.setLifetimePoints(getRedeemedCount());
    account.setExpiryDate(this.getLastUpdated());
    // Closed only after every read from this Realm is done, so the returned model holds no live
    // RealmResults.
    realm.close();
    return account;
  }

  /**
   * Copies a LoyaltyStatus2 into this object. A null program leaves customerId unset. A null
   * expiry date is replaced by the current time, so lastUpdated is never null after this
   * constructor.
   */
  public RealmLoyaltyAccount(LoyaltyStatus2 account) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.setAccountId(1);
    this.setAccountId(1);
    if(account.getProgram()!=null)
      this.setCustomerId(account.getProgram().label);
    this.setTierId(account.getExpiringPoints());
    this.setMemberCode(account.getCardNumber());
    this.setLifetimePoints(account.getPendingPoints());
    this.setAvailablePoints(account.getPoints());
    this.setExpiringPoints(account.getEarnedPoints());
    this.setPendingRewards(account.getStars());
    this.setRedeemedCount(account.getLifetimePoints());
    this.realmSet$lastUpdated( (account.getExpiryDate()==null)?new Date(System.currentTimeMillis()):  account.getExpiryDate() );
  }

  public Date getLastUpdated() {
    return this.realmGet$lastUpdated();
  }

  public void setAccountId(int accountId) {
    this.accountId = accountId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setPendingRewards(int pendingRewards) {
    this.pendingRewards = pendingRewards;
  }

  public void setAvailablePoints(int availablePoints) {
    this.availablePoints = availablePoints;
  }

  public void setLifetimePoints(int lifetimePoints) {
    this.lifetimePoints = lifetimePoints;
  }

  public void setRedeemedCount(int redeemedCount) {
    this.redeemedCount = redeemedCount;
  }

  public void setExpiringPoints(int expiringPoints) {
    this.expiringPoints = expiringPoints;
  }

  public void setTierId(int tierId) {
    this.tierId = tierId;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

    /**
     * No-argument constructor that Realm uses to create instances; it sets accountId to 1 like the
     * copying constructor.
     */
    public RealmLoyaltyAccount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setAccountId(1);
    }

    @Override
    public int realmGet$accountId() {
        return this.accountId;
    }

    @Override
    public Date realmGet$lastUpdated() {
        return this.lastUpdated;
    }

    /**
     * Writes the field directly; the copying constructor uses it for lastUpdated, which has no
     * plain setter.
     */
    public void realmSet$lastUpdated(Date date) {
          this.lastUpdated = date;
    }

    @Override
    public String realmGet$customerId() {
        return this.customerId;
    }

    @Override
    public int realmGet$pendingRewards() {
        return this.pendingRewards;
    }

    @Override
    public int realmGet$availablePoints() {
        return this.availablePoints;
    }

    @Override
    public int realmGet$lifetimePoints() {
        return this.lifetimePoints;
    }

    @Override
    public int realmGet$redeemedCount() {
        return this.redeemedCount;
    }

    @Override
    public int realmGet$expiringPoints() {
        return this.expiringPoints;
    }

    @Override
    public int realmGet$tierId() {
        return this.tierId;
    }

    @Override
    public String realmGet$memberCode() {
        return this.memberCode;
    }
}
