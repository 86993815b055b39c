/*
 * Signs a fresh account in, puts two croissants and one muffin into a basket at store 102, and
 * walks the basket screen through one quantity edit and two removals. After each change the
 * checkout button is pressed, so the footer's total is fetched again, and the test waits for that
 * label before asserting. The After method clears the shared basket and deletes the default Realm
 * so each test starts empty.
 */
package com.seltatix.apps.stock.views.order.basket;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data.BasketManager;
import app.data.UserSessionManager;
import app.ui.binding.OrderBasketBinding;
import app.json2.BasketProductModel;
import io.realm.Realm;
import standin.StandIns;

/**
 * J21, editing the basket: a signed-in customer changes a line's quantity from the basket and
 * removes lines; the checkout sheet shows the total the ordering stand-in computes each time, and
 * an emptied basket cannot be checked out.
 */
@RunWith(AppTestRunner.class)
public class BasketEditTest {

    private static final long CROISSANT = 2003, MUFFIN = 2004, STORE = 102;

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
        // Open all day, so checkout is offered whenever the suite runs.
        StandIns.setStoreHours(STORE, "00:00", "23:59");
    }

    @After
    public void drop() {
        BasketManager.getInstance().setBasket(null);
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * Measures and lays the list out at 1000 by 2000 pixels; the layout pass is what creates the
     * row views that findViewByPosition looks up.
     */
    private static View row(RecyclerView lines, int position) {
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        return lines.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void quantityAndRemovalUpdateTheTotalsUntilTheBasketIsEmpty() throws Exception {
        // The nanoTime suffix gives each run its own email address.
        String email = "bea" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Bea", "Ro", 25.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        AppTests.basketAt(STORE, new BasketProductModel(CROISSANT, 2, "", "", "", null),
                new BasketProductModel(MUFFIN, 1, "", "", "", null));
        BasketActivity screen = Robolectric.buildActivity(BasketActivity.class).setup().get();
        OrderBasketBinding views = OrderBasketBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView lines = views.productList;
        TextView total = views.footerInclude.totalLabel;
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals("$11.02", total.getText().toString()); // (2 x 3.25 + 3.50) plus 10.25 % tax

        // Tapping the muffin opens it for editing; one more muffin is put in the basket.
        row(lines, 1).performClick();
        // Tapping a row starts the product details screen asynchronously, so the test waits for
        // the started intent before building that screen from it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView sections = details.findViewById(R.id.modifierCategoriesRecycler);
        // The details screen's modifier list fills asynchronously; it is laid out once both
        // sections are there, before the quantity and update buttons are pressed.
        waitFor(() -> sections.getAdapter().getItemCount() == 2);
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 3000);
        details.findViewById(R.id.quantityPlus).performClick();
        details.findViewById(R.id.addOrUpdateProductButton).performClick();
        waitFor(details::isFinishing);
        views.actionButton.performClick();
        // One more muffin makes 2 x 3.25 + 2 x 3.50 = 13.50, and 13.50 plus 10.25 % tax is
        // 14.88375, shown as $14.88.
        waitFor(() -> total.getText().toString().equals("$14.88"));
        assertEquals("$14.88", total.getText().toString());

        // In edit mode each line's remove control takes it out of the basket.
        views.editButton.performClick();
        // Each pass removes the first row. The croissants go first, leaving two muffins: 7.00 plus
        // tax is 7.7175, shown as $7.72. Then the muffins go, leaving $0.00.
        for (String left : new String[]{"$7.72", "$0.00"}) {
            waitFor(() -> row(lines, 0) != null);
            row(lines, 0).findViewById(R.id.imageItemImage).performClick();
            // The basket's total is compared with == to the label's amount parsed as a double.
            // This wait therefore ends only when the stored total is exactly that rounded value,
            // 7.72 or 0.0.
            waitFor(() -> BasketManager.getInstance().getBasket().total == Double.parseDouble(left.substring(1)));
            views.actionButton.performClick();
            waitFor(() -> total.getText().toString().equals(left));
            assertEquals(left, total.getText().toString());
        }
        assertEquals(0, lines.getAdapter().getItemCount());
        assertFalse("an empty basket cannot be checked out", views.actionButton.isEnabled());
    }
}
