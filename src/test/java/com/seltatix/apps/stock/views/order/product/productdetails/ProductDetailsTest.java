/*
 * Exercises ProductDetailsActivity against the store, menu and basket served through StandIns.
 * open launches the screen from the intent its own start method builds and waits for the modifier
 * rows; chooseSize goes through ModifierCategoryActivity and hands its result back to the product
 * screen; price reads the first row. The first test adds a customised coffee, reads the basket
 * back through BasketApi and then reopens that line for editing. The second test adds a menu label
 * to the product and removes it afterwards. Both tests create a basket at STORE and clear the
 * BasketManager basket in finally.
 */
package com.seltatix.apps.stock.views.order.product.productdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.product.modifier.ModifierCategoryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.MenuManager;
import app.data.StoreLocator;
import app.model.types.DataSource;
import standin.StandIns;

/**
 * J20, customising a product: the product screen opens with the product's modifier groups from
 * the ordering stand-in, a group's choices are changed on the modifier screen, the price follows,
 * and "add" puts the product with its choices in the stand-in's basket; editing that line updates it.
 */
@RunWith(AppTestRunner.class)
public class ProductDetailsTest {

    // House Coffee at College Avenue in the ordering stand-in's seed: Size is Small (default) or Large (+0.75).
    private static final long COFFEE = 2001, STORE = 102;

    @BeforeClass
    public static void startStandIns() {
        // Started once for the class, before either test creates its basket.
        StandIns.start();
    }

    private static void idleUntil(BooleanSupplier done) {
        // Idles the main looper repeatedly until done holds or ten seconds pass, then asserts
        // done, so a stalled screen fails rather than hangs.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the product screen as the app does, and waits for its modifier groups. */
    private static ProductDetailsActivity open(Product product, BasketProduct line) {
        // The launcher activity is only used to call start; it is never set up.
        ActivityController<ProductDetailsActivity> launcher = Robolectric.buildActivity(ProductDetailsActivity.class);
        ProductDetailsActivity.start(launcher.get(), product, line);
        Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
        // Building the screen from the recorded intent means it reads product and line the way a
        // real launch would.
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.modifierCategoriesRecycler);
        // Row 0 holds the price and label and row 1 is Size, as price and chooseSize assume; both
        // the adapter count and the laid-out children must reach 3, because getChildAt only
        // returns bound views.
        idleUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        return screen;
    }

    /** Taps the Size row, picks an option on the modifier screen and saves it back. */
    private static void chooseSize(ProductDetailsActivity screen, String option) {
        RecyclerView rows = screen.findViewById(R.id.modifierCategoriesRecycler);
        // Row 1 is the Size group; tapping its container starts the modifier screen for a result.
        rows.getChildAt(1).findViewById(R.id.categoryContainer).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ModifierCategoryActivity sizes = Robolectric.buildActivity(ModifierCategoryActivity.class, intent).setup().get();
        RecyclerView options = sizes.findViewById(R.id.modifierRecyclerView);
        // Only laid-out rows are searched; a name that matches none of them leaves the choice
        // unchanged.
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (option.equals(((TextView) row.findViewById(R.id.modifierName)).getText().toString())) row.findViewById(R.id.modifierRow).performClick();
        }
        sizes.findViewById(R.id.saveChangesButton).performClick();
        // A finished activity's result is not delivered automatically here, so the code and data
        // set by save are passed to the product screen, and the looper is idled so it can refresh.
        shadowOf(screen).receiveResult(intent, shadowOf(sizes).getResultCode(), shadowOf(sizes).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String price(ProductDetailsActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.modifierCategoriesRecycler);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.productPrice)).getText().toString();
    }

    @Test
    public void aCustomisedProductIsAddedAndEdited() throws Exception {
        Store store = StoreLocator.getInstance().getStoreById(STORE, DataSource.OriginalData);
        BasketManager.getInstance().setBasket(BasketApi.createBasket(STORE, null).toBasket(store, null));
        try {
            Product coffee = null;
            // Scans the store's menu for COFFEE; the list is untyped, hence the casts.
            for (Object p : MenuManager.getInstance().getAllProducts(store)) if (((Product) p).productId == COFFEE) coffee = (Product) p;

            ProductDetailsActivity screen = open(coffee, null);
            assertEquals("$2.95", price(screen));
            chooseSize(screen, "Large");
            // $2.95 plus the Large option's 0.75 gives $3.70.
            assertEquals("$3.70", price(screen));
            screen.findViewById(R.id.addOrUpdateProductButton).performClick();
            // Adding runs asynchronously, and the screen finishing marks it as done.
            idleUntil(screen::isFinishing);

            Basket basket = BasketManager.getInstance().getBasket();
            // Read back through BasketApi so the checks see the stored basket, with its choice and
            // its 3.70 total.
            Basket onServer = BasketApi.getBasket(basket.basketId).toBasket(store, null);
            assertEquals(1, onServer.products.size());
            assertEquals("Large", onServer.products.get(0).choices.get(0).name);
            assertEquals(3.70, onServer.products.get(0).totalCost, 0.001);

            // Passing the basket's line opens the screen on that line: it starts from Large at
            // $3.70, and the button updates the line rather than adding one, so there is still one
            // product afterwards.
            ProductDetailsActivity edit = open(coffee, basket.products.get(0));
            assertEquals("$3.70", price(edit));
            chooseSize(edit, "Small");
            edit.findViewById(R.id.addOrUpdateProductButton).performClick();
            idleUntil(edit::isFinishing);
            onServer = BasketApi.getBasket(basket.basketId).toBasket(store, null);
            assertEquals(1, onServer.products.size());
            assertEquals("Small", onServer.products.get(0).choices.get(0).name);
        } finally {
            BasketManager.getInstance().setBasket(null);
        }
    }

    /** A product with a menu label shows the label's image, described by its code. */
    @Test
    public void aLabelledProductShowsItsLabel() throws Exception {
        Store store = StoreLocator.getInstance().getStoreById(STORE, DataSource.OriginalData);
        BasketManager.getInstance().setBasket(BasketApi.createBasket(STORE, null).toBasket(store, null));
        Product coffee = null;
        for (Object p : MenuManager.getInstance().getAllProducts(store)) if (((Product) p).productId == COFFEE) coffee = (Product) p;
        // The label key "vegan" maps to the product's own image URL under "mobile-app"; the change
        // is made on the Product the menu returned, so finally undoes it.
        coffee.menuLabelsHash.put("vegan", Collections.singletonMap("mobile-app", coffee.imageUrl));
        try {
            RecyclerView rows = open(coffee, null).findViewById(R.id.modifierCategoriesRecycler);
            // The label image's content description is the label key.
            assertEquals("vegan", rows.getChildAt(0).findViewById(R.id.productLabelImage).getContentDescription());
        } finally {
            coffee.menuLabelsHash.remove("vegan");
            BasketManager.getInstance().setBasket(null);
        }
    }
}
