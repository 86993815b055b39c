/*
 * Saves a RecentOrder through RecentOrdersManager into the Realm that RealmSetup.init opens, then
 * reads it back as cached data. RealmSetup.init and then RecentOrdersManager.init with an
 * OrderRepository must run before getInstance is used. Adding the same order id twice must leave
 * one cached record holding the later values. Its nested products and custom fields must come back
 * intact.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import app.location.RealmSetup;
import app.model.types.DataSource;
import io.realm.Realm;

import java.util.List;

import loyalty.OrderRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A placed order is cached as a CachedRecentOrder and read back as the same RecentOrder, once per order id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentOrderCacheTest {

    @After
    public void dropStore() {
        // Deleting the default Realm after the test keeps the cached order out of the tests that
        // follow.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void recentOrderSurvivesTheCache() {
        RealmSetup.init(RuntimeEnvironment.getApplication(), "app");
        RecentOrdersManager.init(new OrderRepository());
        RecentOrder order = new RecentOrder();
        order.orderId = "ord-1";
        order.storeId = 42;
        order.vendorName = "Main St";
        order.status = "Completed";
        order.subtotal = 10.5;
        order.total = 11.76;
        order.isEditable = true;
        OrderProduct burger = new OrderProduct();
        burger.setName("Burger");
        burger.quantity = 2;
        burger.totalCost = 10.5;
        order.orderProducts.add(burger);
        // The label, validation regex and value of this field are all checked after the read-back.
        order.customFields.add(new BasketCustomField(7, true, "Car colour", "order", "^.+$", "blue"));

        RecentOrdersManager.getInstance().addRecentOrder(order);
        // Changing the total and adding the same order again tests that a repeated order id
        // updates the record instead of adding a second one.
        order.total = 12.0;
        RecentOrdersManager.getInstance().addRecentOrder(order);

        List cached = RecentOrdersManager.getInstance().getCachedOrders(DataSource.CachedData);
        // The result is a raw List, so each element is cast back to RecentOrder. Its size of 1
        // shows that the second add replaced the first.
        assertEquals(1, cached.size());
        RecentOrder back = (RecentOrder) cached.get(0);
        assertEquals("ord-1", back.orderId);
        assertEquals(42, back.storeId);
        assertEquals("Main St", back.vendorName);
        // 12.0 rather than 11.76 shows that the cached record took the values from the second add.
        assertEquals(12.0, back.total, 0.001);
        assertTrue(back.isEditable);
        // deliveryAddress was never set, and it reads back as null.
        assertNull(back.deliveryAddress);
        assertEquals("Burger", back.orderProducts.get(0).getName());
        assertEquals(2, back.orderProducts.get(0).quantity);
        BasketCustomField field = back.customFields.get(0);
        assertEquals("Car colour", field.getLabel());
        assertEquals("^.+$", field.getValidationRegex());
        assertEquals("blue", field.getValue());
    }
}
