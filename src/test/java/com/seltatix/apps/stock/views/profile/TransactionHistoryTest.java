package com.seltatix.apps.stock.views.profile;

import com.seltatix.apps.stock.AppTests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data.CheckoutManager;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import io.realm.Realm;
import standin.StandIns;

/** J32: the history screen lists the member's reloads from the stand-in, newest first under a date header. */
@RunWith(AppTestRunner.class)
public class TransactionHistoryTest {

    @After
    public void dropStore() {
        UserSessionManager.getInstance().logout();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void reloadsAreListed() throws Exception {
        StandIns.start();
        String email = "hal" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Hal", "Ito", 5.0);
        // Signed out first, as the app signs in: the start restores an earlier test's stored member and
        // refreshes its token on a worker thread (listUsers waits for it); the store keeps the first member saved.
        AppTests.signIn(email, "s3cret!1");
        CreditCard entered = new CreditCard();
        entered.setCardnumber("4111111111111111");
        entered.setExpirymonth(12);
        entered.setExpiryyear(2031);
        entered.setCvv("123");
        entered.setZip("94110");
        StoreValueCard card = StoreValueCardManager.getInstance().getCards(DataSource.OriginalData).get(0);
        card.setCreditCard(CheckoutManager.getInstance().saveCard(entered));
        StoreValueCardManager.getInstance().addValue(card, "", 10.0, "");
        StoreValueCardManager.getInstance().addValue(card, "", 5.0, "");

        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.refreshListRecyclerView);
        long deadline = System.currentTimeMillis() + 10_000;
        while (list.getChildCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest entry's row is the day's header; the older reload follows as a row of its own.
        assertEquals("Brewhouse Card Load", ((TextView) list.getChildAt(1).findViewById(R.id.transactionTitle)).getText().toString());
        assertEquals("+$10.00", ((TextView) list.getChildAt(1).findViewById(R.id.transactionValue)).getText().toString());
    }
}
