/*
 * Stores two loyalty tiers in the default Realm, opens the program description screen and checks
 * the rows it builds in the tier container. The 0-point tier is expected first with its bare name
 * and description, the 500-point tier second with its threshold in the title. The Realm is deleted
 * after each test so stored tiers don't carry into the next one.
 */
package com.seltatix.apps.stock.views.rewards;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmLoyaltyTier;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.location.RealmSetup;
import io.realm.Realm;

/**
 * J12, the program description: one row per stored loyalty tier, entry tier first with its name
 * alone, later tiers with the points that reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgramDescriptionTest {

    /**
     * Removes the default Realm's files, so the tiers written here are gone before the next test
     * runs.
     */
    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * Fills an unmanaged tier; copyToRealm then stores a managed copy of it.
     */
    private static RealmLoyaltyTier tier(long id, String name, int minimumPoints, String description) {
        RealmLoyaltyTier tier = new RealmLoyaltyTier();
        tier.setTierId(id);
        tier.setName(name);
        tier.setMinimumPoints(minimumPoints);
        tier.setDescription(description);
        return tier;
    }

    private static String text(LinearLayout rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void eachTierGetsItsRow() {
        // Sets up the default Realm configuration that getDefaultInstance and the cleanup use.
        RealmSetup.init(RuntimeEnvironment.getApplication(), "app");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(tier(2, "Gold", 500, "A free drink on your birthday"));
        // Gold is written before Member, so Member in the first row shows the screen orders the
        // rows by something other than write order.
        realm.copyToRealm(tier(1, "Member", 0, "One point for each dollar"));
        realm.commitTransaction();
        realm.close();

        RewardsProgDescriptionActivity activity =
                Robolectric.buildActivity(RewardsProgDescriptionActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.tierDescriptionContainer);

        assertEquals(2, rows.getChildCount());
        assertEquals("Member", text(rows, 0, R.id.tierTitle));
        assertEquals("One point for each dollar", text(rows, 0, R.id.tierLabel));
        assertEquals("Gold at 500 points", text(rows, 1, R.id.tierTitle));
    }
}
