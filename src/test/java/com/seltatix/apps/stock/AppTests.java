package com.seltatix.apps.stock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;

import java.util.function.BooleanSupplier;

import app.api.BasketApi;
import app.auth.MasterAccountClient;
import app.auth.MasterAccountEndpoint;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.data.UserSessionManager;
import app.json2.BasketProductModel;
import app.model.types.DataSource;

/** What the tests that start the app do alike. */
public final class AppTests {

    private AppTests() {
    }

    /** Idles the main looper until the condition holds, for thirty seconds at most (a loaded machine is slow). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Signs in as the app does: the start restores an earlier test's stored member and refreshes its
     * token on a worker thread (getActiveOrders waits for it), so that member is signed out first.
     */
    public static void signIn(String email, String password) throws org.json.JSONException {
        shadowOf(Looper.getMainLooper()).idle();
        UserSessionManager.getInstance().getActiveOrders();
        UserSessionManager.getInstance().logout();
        UserSessionManager.getInstance().login(email, password, "");
    }

    /** Makes the app's basket a new one on the ordering stand-in, at the store and with the products. */
    public static void basketAt(long storeId, BasketProductModel... products) throws Exception {
        Basket basket = BasketApi.createBasket(storeId, null).toBasket(StoreLocator.getInstance().getStoreById(storeId, DataSource.OriginalData), null);
        BasketManager.getInstance().setBasket(BasketApi.addProducts(basket.basketId, products).withFlags(basket));
    }

    /** A past order of the member signed in, at the store with the products, paid by card as the app checks out. */
    public static void pastOrderAt(long storeId, BasketProductModel... products) throws Exception {
        String basketId = BasketApi.createBasket(storeId, UserSessionManager.getInstance().getToken("olo")).basketId;
        BasketApi.addProducts(basketId, products);
        MasterAccountClient.getInstance().executeEndpoint("POST", MasterAccountEndpoint.submit_order,
                "{\"billingmethod\":\"creditcard\",\"cardnumber\":\"4111111111111111\"}", basketId);
    }
}
