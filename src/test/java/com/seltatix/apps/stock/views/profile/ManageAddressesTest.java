package com.seltatix.apps.stock.views.profile;

import static com.seltatix.apps.stock.AppTests.waitFor;

import com.seltatix.apps.stock.AppTests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.CheckoutManager;
import app.data.UserSessionManager;
import app.json2.BasketProductModel;
import io.realm.Realm;
import standin.StandIns;

/** J38: the address a delivery order saved is listed and deleted on the stand-in from the address book. */
@RunWith(AppTestRunner.class)
public class ManageAddressesTest {

    @After
    public void dropStore() {
        UserSessionManager.getInstance().logout();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void aSavedAddressIsDeleted() throws Exception {
        StandIns.start();
        String email = "ada" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Ada", "Ng", 0.0);
        // Signed out first, as the app signs in: the start restores an earlier test's stored member and
        // refreshes its token on a worker thread (getActiveOrders waits for it); the store keeps the first member saved.
        AppTests.signIn(email, "s3cret!1");
        Store store = new Store();
        store.setStoreId(102);
        Basket basket = BasketApi.createBasket(102, UserSessionManager.getInstance().getToken("olo")).toBasket(store, null);
        basket = BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                new BasketProductModel(2003, 1, "", "", "", null)}).withFlags(basket);
        BasketManager.getInstance().setBasket(basket);
        BasketManager.getInstance().setDeliveryAddress(new DeliveryAddress(0, null, "12 Elm St", "Berkeley", "94709", "5105550101", ""));
        CreditCard card = new CreditCard();
        card.setCardnumber("4242424242424242");
        card.setExpirymonth(12);
        card.setExpiryyear(2030);
        CheckoutManager.getInstance().submitCreditCardOrder(BasketManager.getInstance().getBasket(), card);

        ManageAddressesActivity book = Robolectric.buildActivity(ManageAddressesActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("12 Elm St, Berkeley, 94709", ((TextView) list.getChildAt(0).findViewById(R.id.addressText)).getText().toString());
        // Edit turns on selection mode, where a tap on a row deletes it.
        book.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, UserSessionManager.getInstance().getDeliveryAddresses().size());
    }
}
