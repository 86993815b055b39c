/*
 * Runs basket calls end to end under Robolectric against the seeded menu that StandIns.start
 * serves, with OloApiClient and ApiRequestClient wired up in setUp before each test. One test adds
 * two products and checks subtotal, tax and total, both in the returned payload and on a fresh
 * fetch. The other checks that a product missing a mandatory option is refused and that the basket
 * stays empty.
 */
package app.api;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.seltatix.apps.stock.R;
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.MasterAccountClient;
import app.json2.BasketPayload;
import app.json2.BasketProductModel;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Baskets through OloApiClient (via ApiRequestClient and BasketApi) against the ordering
 * stand-in, set up as DrabeLioApplication sets them up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OloApiClientTest {

    // Seeded menu: House Coffee 2.95 (+0.75 large, size mandatory), Butter Croissant 3.25.
    private static final long HOUSE_COFFEE = 2001, LARGE = 5012, CROISSANT = 2003;
    // College Avenue, tax 10.25 %.
    private static final long STORE = 102;

    @Before
    public void setUp() {
        StandIns.start();
        Context ctx = RuntimeEnvironment.getApplication();
        // The client is initialized before configure hands it to ApiRequestClient together with
        // the account client.
        OloApiClient.getInstance().initialize(ctx, ctx.getString(R.string.oloBaseUrl), "test-key", false);
        ApiRequestClient.configure(MasterAccountClient.getInstance(), OloApiClient.getInstance());
    }

    @Test
    public void basketWithTwoProductsGetsTheComputedTotal() throws Exception {
        BasketPayload basket = BasketApi.createBasket(STORE, null);

        basket = BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                new BasketProductModel(HOUSE_COFFEE, 2, String.valueOf(LARGE), "", "", null),
                new BasketProductModel(CROISSANT, 1, "", "", "", null)});

        // Two large coffees at 3.70 each plus a croissant give 7.40 + 3.25 = 10.65. Tax is 10.65 ×
        // 0.1025 = 1.091625, rounded to cents 1.09, so the total is 11.74.
        double subtotal = 2 * (2.95 + 0.75) + 3.25;
        double tax = Math.round(subtotal * 0.1025 * 100) / 100.0;
        assertEquals(subtotal, basket.subtotal, 0.001);
        assertEquals(tax, basket.salesTax, 0.001);
        assertEquals(subtotal + tax, basket.total, 0.001);
        assertEquals(subtotal + tax, BasketApi.getBasket(basket.basketId).total, 0.001);
    }

    @Test
    public void productWithoutItsMandatoryOptionIsRejected() throws Exception {
        BasketPayload basket = BasketApi.createBasket(STORE, null);
        try {
            BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                    new BasketProductModel(HOUSE_COFFEE, 1, "", "", "", null)});
            fail("a coffee without a size was accepted");
        } catch (OloInvalidProductBatchException e) {
            // The single invalid product yields exactly one error.
            assertEquals(1, e.getErrors().length);
        }
        // A rejected batch adds nothing, so the basket total stays zero.
        assertEquals(0.0, BasketApi.getBasket(basket.basketId).total, 0.001);
    }
}
