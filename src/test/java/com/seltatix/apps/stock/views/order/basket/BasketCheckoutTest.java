package com.seltatix.apps.stock.views.order.basket;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.basket.payments.ChangeCheckoutMethodActivity;
import com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessActivity;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipActivity;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.basket.BasketViewModel;
import app.data.BasketManager;
import app.data.CheckoutManager;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import app.ui.binding.OrderBasketBinding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.ScrollContentBinding;
import app.util3.AppHelper;
import io.realm.Realm;
import standin.StandIns;

/**
 * J24 and J26, checking out from the basket screen: the card the stand-in declines shows the app's
 * declined alert and leaves the basket open; with another card picked on the change-payment
 * screen the order is placed, and the confirmation shows the order's store.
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

    /** Checks out once the screen shows the payment (the saved card, or else the payment bar). */
    private static void submit(BasketActivity screen, OrderBasketBinding views, View payment) {
        waitFor(() -> views.actionButton.isEnabled() && payment.getVisibility() == View.VISIBLE);
        // The refresh this button starts ends in a post to the LiveData that also carries the go-ahead
        // to check out, where a later post replaces one the screen has not seen yet: the order is
        // placed once the screen has taken the refresh's.
        LiveData<Object> events = ((BasketViewModel) ReflectionHelpers.getField(screen, "basketViewModel")).getStatusEvents();
        Object before = events.getValue();
        views.actionButton.performClick();
        waitFor(() -> events.getValue() != before && ReflectionHelpers.<Boolean>getField(events.getValue(), "consumed"));
        waitFor(() -> views.footerInclude.totalLabel.getText().toString().equals("$7.17"));
        assertEquals("$7.17", views.footerInclude.totalLabel.getText().toString()); // 2 x 3.25 plus 10.25 % tax
        views.footerInclude.actionButton.performClick();
    }

    /** The message of the alert shown last (a loading dialog may come up after it). */
    private static String shownMessage() {
        String shown = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) shown = message.getText().toString();
        }
        return shown;
    }

    private static CreditCard card(String number) {
        CreditCard card = new CreditCard();
        card.setCardnumber(number);
        card.setCardType("Visa");
        card.setExpirymonth(12);
        card.setExpiryyear(2031);
        return card;
    }

    @Test
    public void aDeclinedCardShowsTheErrorAndAnotherCardPlacesTheOrder() throws Exception {
        String email = "dee" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Dee", "Ono", 25.0);
        AppTests.signIn(email, "s3cret!1");
        AppHelper.saveLastUsedCard(card("4000000000000002"));
        AppTests.basketAt(STORE, new BasketProductModel(CROISSANT, 2, "", "", "", null));

        ActivityController<BasketActivity> controller = Robolectric.buildActivity(BasketActivity.class).setup();
        BasketActivity screen = controller.get();
        OrderBasketBinding views = OrderBasketBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        submit(screen, views, views.footerInclude.headerInclude.getRoot());
        String declined = screen.getString(R.string.paymentDeclinedMessage);
        waitFor(() -> declined.equals(shownMessage()));
        assertEquals(declined, shownMessage());
        assertNotNull("the basket stays open", BasketManager.getInstance().getBasket());
        ShadowDialog.reset();

        // Another card is picked on the change-payment screen.
        ChangeCheckoutMethodActivity.start(screen, screen.getBasketTotal());
        Intent change = shadowOf(screen).getNextStartedActivity();
        Robolectric.buildActivity(ChangeCheckoutMethodActivity.class, change).setup().get().onCardClicked(card("4242424242424242"));
        controller.pause().resume();
        // The screen reloads the chosen card on resume.
        waitFor(() -> "4242424242424242".equals(((CreditCard) ReflectionHelpers.getField(screen, "savedCard")).getCardnumber()));

        submit(screen, views, views.footerInclude.headerInclude.getRoot());
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckoutSuccessActivity.class.getName(), success.getComponent().getClassName());

        ActivityController<CheckoutSuccessActivity> shownOrder = Robolectric.buildActivity(CheckoutSuccessActivity.class, success).setup();
        CheckoutSuccessActivity confirmation = shownOrder.get();
        ScrollContentBinding shown = ScrollContentBinding.bind(((ViewGroup) confirmation.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("College Avenue", shown.accountContent.storeName.getText().toString());
        // Turning the device recreates the confirmation and opens nothing over it.
        shownOrder.recreate();
        assertNull(shadowOf(confirmation).getNextStartedActivity());
    }

    /**
     * J24 with the stored-value card (no card chosen): the payment bar shows the member's saved card
     * once and one add button however often the basket refreshes; the order is placed and the
     * stand-in lowers the card's balance by its total; J27, the confirmation's tip with the member's
     * saved card is authorised on the stand-in and the app plays its thank-you.
     */
    @Test
    public void theStoredValueCardPaysAndATipFollowsTheOrder() throws Exception {
        String email = "sal" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Sal", "Vee", 25.0);
        AppTests.signIn(email, "s3cret!1");
        AppHelper.clearLastUsedCard();
        AppTests.basketAt(STORE, new BasketProductModel(CROISSANT, 2, "", "", "", null));
        CreditCard entered = card("4111111111111111");
        entered.setCvv("123");
        entered.setZip("94110");
        CheckoutManager.getInstance().saveCard(entered);

        BasketActivity screen = Robolectric.buildActivity(BasketActivity.class).setup().get();
        OrderBasketBinding views = OrderBasketBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        ViewGroup bar = (ViewGroup) views.footerInclude.bottomBar.getRoot();
        submit(screen, views, bar);
        List<String> shownInBar = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) shownInBar.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(1, Collections.frequency(shownInBar, "Visa ending 1111"));
        assertEquals(1, Collections.frequency(shownInBar, "Add payment"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckoutSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(25.00 - 7.17, AppHelper.fetchStoreValueCardWithRetry(DataSource.OriginalData, 0).getBalance(), 0.001);

        CheckoutSuccessActivity confirmation = Robolectric.buildActivity(CheckoutSuccessActivity.class, success).setup().get();
        ScrollContentBinding.bind(((ViewGroup) confirmation.findViewById(android.R.id.content)).getChildAt(0)).accountContent.tipButton.performClick();
        Intent toTip = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(CheckoutTipActivity.class.getName(), toTip.getComponent().getClassName());
        CheckoutTipActivity tipping = Robolectric.buildActivity(CheckoutTipActivity.class, toTip).setup().get();
        ProductDetailBinding tip = ProductDetailBinding.bind(((ViewGroup) tipping.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> tip.button.isClickable());
        assertEquals("$1.30", tip.totalLabel.getText().toString()); // 20 % of the 6.50 subtotal
        tip.button.performClick();
        waitFor(() -> tipping.getSupportFragmentManager().findFragmentByTag("TipSuccessDialogFragment") != null);
        assertNotNull(tipping.getSupportFragmentManager().findFragmentByTag("TipSuccessDialogFragment"));
    }
}
