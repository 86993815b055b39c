/*
 * Turns the master-account service's loyalty and account-history responses into app loyalty models
 * and caches them. Each public method takes a DataSource: CachedData returns what the superclass
 * helpers last stored, while any other value fetches, converts, saves and returns fresh data.
 * Rewards built from a fetch pass through mergeReadStatus before saving, so read times on cached
 * rewards carry over to matching new ones. getProducts and getProductDetails each call
 * fetchLoyaltyStatus, so each fresh call makes its own request.
 */
package app.data.repositories;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTier;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.Loyalty;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyStatus;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.PaytronixLoyaltyHistory;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.PaytronixWalletInfo;

import app.auth.MasterAccountEndpoint;
import app.auth.MasterAccountClient;
import app.json.DateJson;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyRepository extends app.repository.LoyaltyRepository {

    @Override
    public List<LoyaltyReward> getProducts(DataSource dataSource) {
        List<LoyaltyReward> rewards;
        if (dataSource == DataSource.CachedData) {
            rewards = getRewards();
        } else {
            // A fresh call converts only the available rewards and then copies read times from the
            // cached list; the merge must run before saveRewards, because it reads the rewards
            // stored before this fetch.
            LoyaltyStatus loyaltyStatus = fetchLoyaltyStatus();
            rewards = toRewards(loyaltyStatus);
            rewards = mergeReadStatus(rewards);
            saveRewards(rewards);
        }
        return rewards;
    }

    @Override
    public List<LoyaltyTransaction> getProductsWithDetails(DataSource dataSource) throws JSONException {
        List<LoyaltyTransaction> transactions;
        if (dataSource == DataSource.CachedData) {
            transactions = getTransactions();
        } else {

            // The response must hold both a walletInfo and a transactions array; getJSONArray
            // throws JSONException when either key is missing, and that exception leaves the
            // method before anything is saved.
            JSONObject json = MasterAccountClient.getInstance().get(MasterAccountEndpoint.my_account_account_history, "20121212");

            com.google.gson.Gson converter = new com.google.gson.GsonBuilder().create();

            JSONArray walletInfoArray = json.getJSONArray("walletInfo");
            Type walletInfoType = new com.google.gson.reflect.TypeToken<List<PaytronixWalletInfo>>() {}.getType();
            List<PaytronixWalletInfo> walletInfos = converter.fromJson(walletInfoArray.toString(), walletInfoType);

            JSONArray transactionsArray = json.getJSONArray("transactions");
            Type loyaltyHistoriesType = new com.google.gson.reflect.TypeToken<List<PaytronixLoyaltyHistory>>() {}.getType();
            List<PaytronixLoyaltyHistory> loyaltyHistories = converter.fromJson(transactionsArray.toString(), loyaltyHistoriesType);

            // Each history entry is converted with the full wallet list passed in;
            // toBlocking().first() gathers the mapped items into one list synchronously, keeping
            // the response order.
            transactions = rx.Observable.from(loyaltyHistories).map(new rx.functions.Func1<PaytronixLoyaltyHistory, LoyaltyTransaction>() {
                @Override
                public LoyaltyTransaction call(PaytronixLoyaltyHistory loyaltyHistory) {
                    return loyaltyHistory.toLoyaltyTransaction(walletInfos);
                }
            }).toList().toBlocking().first();

            saveTransactions(transactions);
        }
        return transactions;
    }

    @Override
    public List<LoyaltyReward> getProductCategories(DataSource dataSource) {
        return null;
    }

    @Override
    public LoyaltyStatus2 getProductDetails(DataSource dataSource) {

        LoyaltyStatus2 account;
        if (dataSource == DataSource.CachedData) {
            account = getAccount();
        } else {

            account = new LoyaltyStatus2();
            LoyaltyStatus loyaltyStatus = fetchLoyaltyStatus();

            // Stars
            try {
                // The first earning program supplies the headline numbers: a goal of 10 and
                // progress of 4 give 10 stars and 4 for both points and lifetime points. An empty
                // earning list makes get(0) throw, and the catch below logs it, so stars and tiers
                // are skipped while rewards are still set and the account is still saved.
                Loyalty earning = loyaltyStatus.getEarning().getList().get(0);
                account.setStars(earning.getGoal());
                account.setLifetimePoints(earning.getProgress());
                account.setPoints(earning.getProgress());
                // Each program the member earns in is a tier of the program's description.
                List<LoyaltyTier> tiers = new ArrayList<>();
                for (Loyalty program : loyaltyStatus.getEarning().getList()) {
                    LoyaltyTier tier = new LoyaltyTier();
                    // Tier ids are list positions, so three programs get ids 0, 1 and 2 in
                    // response order.
                    tier.setTierId(tiers.size());
                    tier.setName(program.getProgram());
                    tier.setDescription(program.getDescription());
                    tier.setMinimumPoints(program.getGoal());
                    tiers.add(tier);
                }
                saveTiers(tiers);
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }

            // Rewards
            List<LoyaltyReward> rewards = toRewards(loyaltyStatus);
            rewards = mergeReadStatus(rewards);
            account.setRewards(rewards);

            // Expiry
            Date expiry = new Date();
            account.setExpiryDate(expiry);

            saveAccount(account);

            // The event is sent only after saveAccount, so listeners that reread the cache see the
            // new account.
            BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.AccountStatusUpdated);
        }

        return account;
    }

    private LoyaltyStatus fetchLoyaltyStatus() {
        // Sends a GET to the loyalty endpoint with no extra argument and maps the JSON into
        // LoyaltyStatus through DateJson.
        JSONObject json = MasterAccountClient.getInstance().get(MasterAccountEndpoint.my_account_loyalty, null);
        return (LoyaltyStatus) DateJson.fromJson(json, LoyaltyStatus.class);
    }

    private List<LoyaltyReward> toRewards(LoyaltyStatus loyaltyStatus) {
        List<LoyaltyReward> rewards = new ArrayList<>();
        for (Loyalty loyalty : loyaltyStatus.getAvailable().getList()) {
            LoyaltyReward reward = loyalty.toLoyaltyReward();
            rewards.add(reward);
        }
        return rewards;
    }

    private List<LoyaltyReward> mergeReadStatus(List<LoyaltyReward> newRewards) {
        List<LoyaltyReward> existingRewards = getRewards();
        // Nested scan: each new reward takes the read time of the first cached reward with an
        // equal id and then stops looking, while a reward with no cached match keeps whatever
        // toLoyaltyReward set. For example, a cached reward A read at time T makes the new A carry
        // T. The list is changed in place and returned.
        for (LoyaltyReward newReward : newRewards) {
            for (LoyaltyReward existingReward : existingRewards) {
                if (existingReward.getRewardId().equals(newReward.getRewardId())) {
                    newReward.setReadAt(existingReward.getReadAt());
                    break;
                }
            }
        }
        return newRewards;
    }

    @Override
    public String getServiceName() {
        return "masteraccount";
    }
}
