package com.seltatix.apps.stock.views.profile;

import com.seltatix.apps.stock.AppTests;
import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.PaytronixLoyaltyHistory;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.PaytronixWalletInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.CheckoutManager;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import java.util.Calendar;
import java.util.List;
import io.realm.Realm;
import standin.StandIns;

/**
 * J32: the history screen lists the member's reloads from the stand-in, newest first under a date header;
 * the two detail screens (which no history row opens) open by intent with a transaction and show it.
 */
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
        // refreshes its token on a worker thread (getActiveOrders waits for it); the store keeps the first member saved.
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
        waitFor(() -> list.getChildCount() >= 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest reload shows under the day's date; the older one follows as a row of its own.
        assertEquals("+$5.00", ((TextView) list.getChildAt(0).findViewById(R.id.transactionValue)).getText().toString());
        assertEquals("Brewhouse Card Load", ((TextView) list.getChildAt(1).findViewById(R.id.transactionTitle)).getText().toString());
        assertEquals("+$10.00", ((TextView) list.getChildAt(1).findViewById(R.id.transactionValue)).getText().toString());
    }

    @Test
    public void detailScreensShowTheTransactionTheyAreGiven() {
        StandIns.start();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 5);
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber("6006491234567890");
        StoreValueCardTransaction reload = new StoreValueCardTransaction();
        reload.setDate(day.getTime());
        reload.setAmount(10.0);
        reload.setCard(card);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReloadTransactionDetailActivity.class)
                .putExtra("transaction", Parcels.wrap(new LoyaltyTransaction(reload)));
        ReloadTransactionDetailActivity detail = Robolectric.buildActivity(ReloadTransactionDetailActivity.class, intent).setup().get();
        assertEquals("Mar 05, 2024", detail.getTitle().toString());
        assertEquals("10.0", ((TextView) detail.findViewById(R.id.amountText)).getText().toString());
        assertEquals("XXXX XXXX XXXX 890", ((TextView) detail.findViewById(R.id.cardNumberText)).getText().toString());

        // A purchase shows the stand-in's store it was made at.
        LoyaltyTransaction purchase = new LoyaltyTransaction();
        purchase.setDate(day.getTime());
        purchase.setStoreNumber("1001");
        intent = new Intent(RuntimeEnvironment.getApplication(), StoreTransactionDetailActivity.class)
                .putExtra("transaction", Parcels.wrap(purchase));
        StoreTransactionDetailActivity store = Robolectric.buildActivity(StoreTransactionDetailActivity.class, intent).setup().get();
        assertEquals("Mar 05, 2024", store.getTitle().toString());
        assertEquals("Market Street", ((TextView) store.findViewById(R.id.storeName)).getText().toString());
    }

    @Test
    public void anOrderThatRedeemedARewardKeepsItsPoints() {
        // The order's points come first; the reward's detail is in a wallet the member's list doesn't name.
        Gson gson = new Gson();
        List<PaytronixWalletInfo> wallets = gson.fromJson("[{\"walletCode\":1,\"name\":\"Points\"}]",
                new TypeToken<List<PaytronixWalletInfo>>() {}.getType());
        PaytronixLoyaltyHistory order = gson.fromJson("{\"transactionType\":\"Accrual / Redemption\",\"details\":["
                + "{\"walletCode\":1,\"accrued\":\"12\",\"redeemed\":\"0\"},"
                + "{\"walletCode\":9001,\"accrued\":\"0\",\"redeemed\":\"1\"}]}", PaytronixLoyaltyHistory.class);
        assertEquals("12|1", order.toLoyaltyTransaction(wallets).getEventValue());
    }
}
