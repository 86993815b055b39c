/*
 * Creates and signs in a fresh account, builds a one-croissant basket at store 102 on the StandIns
 * services, and opens the favourite-order screen from the basket screen. It then saves the basket
 * under a typed name. The result is read back from the favourites service rather than from the
 * screen. The After method clears the shared basket and deletes the default Realm so later tests
 * start without either.
 */
package com.seltatix.apps.stock.views.order.basket;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.services.FavoriteOrderService;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.data.UserSessionManager;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import io.realm.Realm;
import standin.StandIns;

/**
 * J28, saving the basket as a favourite order: the name typed on the favourite screen saves the
 * basket at the ordering stand-in, and the order is then among the account's favourites.
 */
@RunWith(AppTestRunner.class)
public class FavoriteOrderTest {

    private static final long CROISSANT = 2003, STORE = 102;

    @After
    public void drop() {
        BasketManager.getInstance().setBasket(null);
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void theNamedBasketIsAmongTheFavourites() throws Exception {
        StandIns.start();
        String email = "fen" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Fen", "Ito", 0.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        Store store = StoreLocator.getInstance().getStoreById(STORE, DataSource.OriginalData);
        Basket basket = BasketApi.createBasket(STORE, null).toBasket(store, null);
        basket = BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                new BasketProductModel(CROISSANT, 1, "", "", "", null)}).withFlags(basket);
        BasketManager.getInstance().setBasket(basket);
        // The basket screen is built only as the starting context for
        // AddFavoriteOrderActivity.start; the intent that call starts is then taken from the
        // basket screen's shadow.
        BasketActivity basketScreen = Robolectric.buildActivity(BasketActivity.class).setup().get();

        AddFavoriteOrderActivity.start(basketScreen, basket);
        AddFavoriteOrderActivity screen = Robolectric.buildActivity(AddFavoriteOrderActivity.class,
                shadowOf(basketScreen).getNextStartedActivity()).setup().get();
        ((TextView) screen.findViewById(R.id.orderName)).setText("Morning treat");
        screen.findViewById(R.id.doneBtn).performClick();
        // Saving finishes the screen asynchronously, so the test waits for isFinishing before
        // querying the favourites.
        waitFor(screen::isFinishing);

        assertTrue("the screen closes once saved", screen.isFinishing());
        // The favourites are fetched fresh after saving, so the check does not depend on anything
        // the screen kept locally.
        List<FavoriteOrder> favourites = FavoriteOrderService.getInstance().refreshFavorites(DataSource.OriginalData);
        // The count must be exactly one: a missing save gives 0, and saving the same name twice
        // gives 2.
        assertEquals(1, favourites.stream().filter(f -> f.getName().equals("Morning treat")).count());
    }
}
