package com.seltatix.apps.stock.views.order.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.basket.payments.ChangeCheckoutMethodActivity;
import com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.CheckoutManager;
import app.data.StoreLocator;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import app.ui.binding.OrderBasketBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.ScrollContentBinding;
import app.util3.AppHelper;
import io.realm.Realm;
import standin.StandIns;

/**
 * J24 and J26, checking out from the basket screen: the saved card the stand-in declines shows the
 * app's declined alert and leaves the basket open; switched to the stored-value card, the order is
 * placed, the card's balance drops by the total and the confirmation shows the order's store.
 */
@RunWith(AppTestRunner.class)
public class BasketCheckoutTest {

    private static final long CROISSANT = 2003, STORE = 102;

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
        StandIns.setStoreHours(STORE, "00:00", "23:59");
    }

    @After
    public void drop() {
        AppHelper.clearLastUsedCard();
        BasketManager.getInstance().setBasket(null);
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void submit(OrderBasketBinding views) {
        idleUntil(views.actionButton::isEnabled);
        views.actionButton.performClick();
        idleUntil(() -> views.footerInclude.totalLabel.getText().toString().equals("$7.17"));
        assertEquals("$7.17", views.footerInclude.totalLabel.getText().toString()); // 2 x 3.25 plus 10.25 % tax
        views.footerInclude.actionButton.performClick();
    }

    private static String shownMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void aDeclinedCardShowsTheErrorAndTheStoredValueCardPlacesTheOrder() throws Exception {
        String email = "dee" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Dee", "Ono", 25.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        CreditCard entered = new CreditCard();
        entered.setCardnumber("4000000000000002");
        entered.setCardType("Visa");
        entered.setExpirymonth(12);
        entered.setExpiryyear(2031);
        entered.setCvv("123");
        entered.setZip("94110");
        entered.setDefault(true);
        AppHelper.saveLastUsedCard(CheckoutManager.getInstance().saveCard(entered));
        Store store = StoreLocator.getInstance().getStoreById(STORE, DataSource.OriginalData);
        Basket basket = BasketApi.createBasket(STORE, null).toBasket(store, null);
        BasketManager.getInstance().setBasket(BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                new BasketProductModel(CROISSANT, 2, "", "", "", null)}).withFlags(basket));

        ActivityController<BasketActivity> controller = Robolectric.buildActivity(BasketActivity.class).setup();
        BasketActivity screen = controller.get();
        OrderBasketBinding views = OrderBasketBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        submit(views);
        String declined = screen.getString(R.string.paymentDeclinedMessage);
        idleUntil(() -> declined.equals(shownMessage()));
        assertEquals(declined, shownMessage());
        assertNotNull("the basket stays open", BasketManager.getInstance().getBasket());
        ShadowDialog.getLatestDialog().dismiss();

        // Change the payment method to the stored-value card.
        ChangeCheckoutMethodActivity.start(screen, screen.getBasketTotal());
        Intent change = shadowOf(screen).getNextStartedActivity();
        ChangeCheckoutMethodActivity method = Robolectric.buildActivity(ChangeCheckoutMethodActivity.class, change).setup().get();
        RecyclerScreenBinding methodViews = RecyclerScreenBinding.bind(((ViewGroup) method.findViewById(android.R.id.content)).getChildAt(0));
        methodViews.footerBinding.getRoot().performClick();
        assertNull(AppHelper.loadLastUsedCard());
        controller.pause().resume();

        submit(views);
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckoutSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertNull("the basket is closed", BasketManager.getInstance().getBasket());
        assertEquals(25.0 - 7.17, StoreValueCardManager.getInstance().getCards(DataSource.OriginalData).get(0).getBalance(), 0.001);

        CheckoutSuccessActivity confirmation = Robolectric.buildActivity(CheckoutSuccessActivity.class, success).setup().get();
        ScrollContentBinding shown = ScrollContentBinding.bind(((ViewGroup) confirmation.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("College Avenue", shown.accountContent.storeName.getText().toString());
    }
}
