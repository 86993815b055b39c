/*
 * Shows LicensedPartnerLimitationDialog over a bare FragmentActivity. The test checks that its
 * Arguments decide the button text and visibility, and that the WeakActions callbacks record each
 * tap in order. The main looper is idled after show and after each click, so fragment transactions
 * and dismissals have finished before the assertions.
 */
package app.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltatix.apps.stock.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** The licensed-partner limitation dialog (J15): its buttons reach the caller's actions, an empty CTA is hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicensedPartnerLimitationDialogTest {

    @Test
    public void buttonsGoThroughTheCallersActions() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The app theme is set on the activity before setup, so it is already in place when the
        // dialog's views are built.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        List<String> taps = new ArrayList<>();
        // The primary text is "Continue" and the secondary text is empty; the empty text is what
        // leaves the negative button GONE. Each lambda returns Unit.INSTANCE because Kotlin
        // function types need a return value when called from Java.
        LicensedPartnerLimitationDialog.Companion.show(host.getSupportFragmentManager(),
                new LicensedPartnerLimitationDialog.Arguments("Continue", "", true, false),
                new LicensedPartnerLimitationDialog.WeakActions(
                        d -> { taps.add("primary"); return Unit.INSTANCE; },
                        d -> { taps.add("secondary"); return Unit.INSTANCE; },
                        d -> { taps.add("close"); return Unit.INSTANCE; },
                        false, true));
        // Idling commits the show transaction, so the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        LicensedPartnerLimitationDialog dialog = (LicensedPartnerLimitationDialog)
                host.getSupportFragmentManager().findFragmentByTag("LicensedPartnerLimitationDialog");
        View root = dialog.requireView();

        assertEquals("Continue", ((TextView) root.findViewById(R.id.positiveButton)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.negativeButton).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.actionImage).getVisibility());

        // Primary does not dismiss here (dismissOnPrimary false); close always does.
        root.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is still attached after the primary tap.
        assertTrue(dialog.isAdded());
        root.findViewById(R.id.actionImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the close image removed the dialog.
        assertFalse(dialog.isAdded());
        // The secondary callback never ran, and the list records primary before close.
        assertEquals(List.of("primary", "close"), taps);
    }
}
