/*
 * Drives the delivery-address flow under Robolectric. A basket screen launches
 * DeliverSelectStoreActivity, pick fakes the Places autocomplete result, and DeviceGeocoder is
 * primed so each picked address string resolves to a known Address. After each pick the test
 * inspects the activity the screen started, and for the details screen it builds that activity and
 * fills in its form. Server-side effects are checked by reading the basket back through BasketApi.
 * The second test stands alone: it hosts a DeliveryAddressSheet in a bare FragmentActivity and
 * recreates that host.
 */
package com.seltatix.apps.stock.views.order.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.DeviceGeocoder;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.json2.BasketPayload;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import app.ui.binding.FormBinding;
import app.ui.binding.ItemListBinding;
import app.util3.BasketOrderHelper;
import delivery.ui.DeliveryAddressSheet;
import io.realm.Realm;
import standin.StandIns;

/**
 * J23, delivery from the basket: an address the autocomplete picks far from every store shows the
 * unavailable dialog; one in San Francisco finds the Market Street store, and saving its details
 * moves the Berkeley basket there and sets it to delivery to that address on the ordering stand-in.
 */
@RunWith(AppTestRunner.class)
public class DeliveryAddressTest {

    @BeforeClass
    public static void startStandIns() {
        // Started once for the class, before the first test signs in and creates its basket.
        StandIns.start();
    }

    @After
    public void drop() {
        // BasketManager is a process-wide instance, so its basket and the default Realm are
        // cleared after each test to keep one test's data out of the next.
        BasketManager.getInstance().setBasket(null);
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /** Returns the place the autocomplete screen picked, as it would. */
    private static void pick(DeliverSelectStoreActivity screen, Intent search, String address, double lat, double lng) {
        // Only the address and coordinates are set, the two things that differ between the New
        // York and San Francisco picks.
        Place place = Place.builder().setAddress(address).setLatLng(new LatLng(lat, lng)).build();
        // Hands the screen a result as if the autocomplete activity started by search had returned
        // RESULT_OK with the place under Autocomplete.EXTRA_PLACE.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        // The screen handles the place asynchronously, so this waits until it has started its next
        // activity; peek leaves that intent in place for the caller's getNextStartedActivity.
        AppTests.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    @Test
    public void anAddressFindsTheDeliveringStoreOrShowsUnavailable() throws Exception {
        // The nanoTime suffix makes the email new on each run, so createAccount never meets an
        // account made by an earlier run.
        String email = "del" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Del", "Ivery", 25.0);
        AppTests.signIn(email, "s3cret!1");
        // Looked up now so the basket read back at the end can be turned into a Basket with
        // toBasket.
        Store college = StoreLocator.getInstance().getStoreById(102, DataSource.OriginalData);
        // A non-empty basket at store 102 is what makes the app ask for confirmation once the
        // found store turns out to be another.
        AppTests.basketAt(102, new BasketProductModel(2003, 1, "", "", "", null));

        BasketActivity basketScreen = Robolectric.buildActivity(BasketActivity.class).setup().get();
        // start only records an intent on the basket screen's shadow; the picker is built from
        // that intent, so it reads the Basket entry point as a real launch would.
        DeliverSelectStoreActivity.start(basketScreen, BasketOrderHelper.OrderEntryPoint.Basket);
        DeliverSelectStoreActivity screen = Robolectric.buildActivity(DeliverSelectStoreActivity.class,
                shadowOf(basketScreen).getNextStartedActivity()).setup().get();
        // Taps the empty-state view of the screen's first content child, which starts the Places
        // autocomplete search checked below.
        ItemListBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).emptyState.performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, search.getAction());

        Address broadway = new Address(Locale.US);
        broadway.setThoroughfare("Broadway");
        broadway.setLocality("New York");
        // Primed for the exact string that is picked, so the lookup does not depend on a real
        // geocoder.
        DeviceGeocoder.know("1 Broadway, New York, NY 10004", broadway);
        pick(screen, search, "1 Broadway, New York, NY 10004", 40.7056, -74.0134);
        // The Broadway pick ends at the unavailable dialog; the picker screen stays open and is
        // reused for the next pick.
        assertEquals(DeliveryUnavailableDialog.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Address ferry = new Address(Locale.US);
        ferry.setSubThoroughfare("1");
        ferry.setThoroughfare("Ferry Building");
        ferry.setLocality("San Francisco");
        ferry.setPostalCode("94111");
        DeviceGeocoder.know("1 Ferry Building, San Francisco, CA 94111", ferry);
        // The same search intent is reused, so the second result answers the same request.
        pick(screen, search, "1 Ferry Building, San Francisco, CA 94111", 37.7955, -122.3937);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeliveryAddressDetails.class.getName(), next.getComponent().getClassName());
        DeliveryAddressDetails details = Robolectric.buildActivity(DeliveryAddressDetails.class, next).setup().get();
        FormBinding form = FormBinding.bind(((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
        // The street line "1 Ferry Building" shows in the view the binding names errorText.
        assertEquals("1 Ferry Building", form.errorText.getText().toString());
        // The field bound as emailInput takes the building line, which comes back below as
        // getBuilding() "Suite 5".
        form.emailInput.setText("Suite 5");
        form.submitButton.performClick();
        // The basket has a product and the found store is another: the app asks first.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The move and the address save finish asynchronously, after which the details screen
        // starts the basket screen.
        AppTests.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(BasketActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // Reads the basket by the id the app now holds, so the checks see what was stored, not
        // only local state.
        BasketPayload onStandIn = BasketApi.getBasket(BasketManager.getInstance().getBasket().basketId);
        Basket delivered = onStandIn.toBasket(college, null);
        // The vendor is read from the raw payload: the basket has left store 102 for 101.
        assertEquals(101, onStandIn.vendorId);
        assertEquals("dispatch", delivered.deliveryMode);
        assertEquals("1 Ferry Building", delivered.getDeliveryAddress().getStreetAddress());
        assertEquals("Suite 5", delivered.getDeliveryAddress().getBuilding());
    }

    /** The system recreates the screen under a delivery order's address sheet, whose listener lives in a field. */
    @Test
    public void aRecreatedAddressSheetIsClosed() {
        // The controller is kept so that the same host can be recreated below.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The listener is empty because the test only checks whether the sheet survives
        // recreation.
        DeliveryAddressSheet.newInstance(new DeliveryAddressSheet.Listener() {
            @Override
            public void onPrimaryAction() {
            }

            @Override
            public void onSecondaryAction() {
            }
        }).show(host.get().getSupportFragmentManager(), "sheet");
        // show() commits the fragment asynchronously, so the looper is idled before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("sheet"));
        host.recreate();
        // Idled again so work posted during recreation has run before the sheet is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("sheet"));
    }
}
