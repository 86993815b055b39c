package com.seltatix.apps.stock.views.more;

import static com.seltatix.apps.stock.AppTests.waitFor;

import com.seltatix.apps.stock.AppTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.auth.AuthenticationActivity;
import com.seltatix.apps.stock.views.profile.AccountSettingsActivity;
import com.seltatix.apps.stock.views.profile.NotificationPreferencesActivity;
import com.seltatix.apps.stock.views.profile.TransactionHistoryActivity;
import com.seltatix.apps.stock.views.giftcards.managecards.ManagePaymentMethodActivity;
import com.seltatix.apps.stock.AppTestRunner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserSessionManager;
import io.realm.Realm;
import standin.StandIns;

/** J33: More opens each of its screens and links; log out returns to the welcome screen. */
@RunWith(AppTestRunner.class)
public class MoreScreenTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * Clicks the view and returns the class name for an explicit intent, the data URL for a URL
     * intent, or null if nothing started. getNextStartedActivity takes the intent off
     * Robolectric's queue, so each call sees only its own click's intent.
     */
    private static String opened(MoreActivity more, int id) {
        more.findViewById(id).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void rowsOpenTheirScreensAndLogOutReturnsToWelcome() throws Exception {
        String email = "mo" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "Secret12", "Mo", "Ray", 0);
        // Signed out first, as the app signs in: the start restores an earlier test's stored member and
        // refreshes its token on a worker thread (getActiveOrders waits for it); the store keeps the first member saved.
        AppTests.signIn(email, "Secret12");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();

        assertEquals(AccountSettingsActivity.class.getName(), opened(more, R.id.detailFooterText));
        assertEquals(NotificationPreferencesActivity.class.getName(), opened(more, R.id.detailQuantityText));
        assertEquals(ManagePaymentMethodActivity.class.getName(), opened(more, R.id.detailEmptyText));
        assertEquals(TransactionHistoryActivity.class.getName(), opened(more, R.id.detailTitleText));
        assertEquals("http://127.0.0.1:18087/pages/contact", opened(more, R.id.detailTotalText));
        assertEquals("http://127.0.0.1:18087/pages/privacy", opened(more, R.id.detailSummaryText));
        // The contact row leads to the same contact page as the detailTotalText row.
        assertEquals("http://127.0.0.1:18087/pages/contact", opened(more, R.id.contactRow));
        RecyclerView links = more.findViewById(R.id.detailItemsList);
        // The link list fills asynchronously, so the test waits for all six rows to be laid out.
        waitFor(() -> links.getChildCount() == 6);
        // Index 5 is the last row, which opens the about page.
        links.getChildAt(5).performClick();
        assertEquals("http://127.0.0.1:18087/pages/about", shadowOf(more).getNextStartedActivity().getDataString());
        // Online Exclusives opens its own page, not the 'Settings' button text as a URL.
        links.getChildAt(2).performClick();
        assertEquals("http://127.0.0.1:18087/pages/online-exclusives", shadowOf(more).getNextStartedActivity().getDataString());

        // The detailCheckoutButton row opens the log-out confirmation, and its positive button
        // confirms it.
        more.findViewById(R.id.detailCheckoutButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> more.isFinishing());
        // Log out both finishes More and starts the authentication screen.
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }
}
