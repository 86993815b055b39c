package com.seltatix.DrabeLioCoreSDK.managers;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTier;
import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmLoyaltyTier;

import java.util.ArrayList;
import java.util.List;

import app.model.types.DataSource;
import io.realm.Realm;

/**
 * The loyalty program's tiers, entry tier first. Tiers arrive with the account and are kept in
 * the local store; no call fetches them alone, so every data source reads the stored ones.
 */
public class LoyaltyManager {

    private static final LoyaltyManager instance = new LoyaltyManager();

    public static LoyaltyManager getInstance() {
        return instance;
    }

    public List<LoyaltyTier> getLoyaltyTiers(DataSource dataSource) {
        Realm realm = Realm.getDefaultInstance();
        List<LoyaltyTier> tiers = new ArrayList<>();
        for (RealmLoyaltyTier tier : realm.where(RealmLoyaltyTier.class).sort("minimumPoints").findAll()) {
            tiers.add(tier.loyaltyTier());
        }
        realm.close();
        return tiers;
    }
}
