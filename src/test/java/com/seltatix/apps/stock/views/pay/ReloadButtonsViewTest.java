/*
 * Inflates view_reload_buttons under AppTheme without an activity, binds it, and checks
 * ReloadButtonsView's amount rules. The standard labels run from $15 on the first button to $50 on
 * the third, with 25 preselected, and a click moves the selection. A default amount that no button
 * lists is shown on the fourth button, and a default of zero falls back to 25. After another pick,
 * the fourth button returns to its "other" label, and disabling the view clears the selection.
 */
package com.seltatix.apps.stock.views.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.binding.ReloadButtonsBinding;

/** The add-value amount rules of the reload buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReloadButtonsViewTest {

    private ReloadButtonsBinding inflate() {
        // The wrapper supplies AppTheme, so theme attributes the layout uses resolve against the
        // application context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A null parent inflates the view without attaching it anywhere.
        return ReloadButtonsBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_reload_buttons, null));
    }

    @Test
    public void standardAmountsWithTwentyFiveSelected() {
        ReloadButtonsBinding binding = inflate();
        ReloadButtonsView view = binding.getRoot();
        assertEquals("$15", binding.firstButton.getText().toString());
        assertEquals("$50", binding.thirdButton.getText().toString());
        assertTrue(view.hasSelection());
        assertEquals(25, view.getSelectedAmount(), 0);
        binding.thirdButton.performClick();
        assertEquals(50, view.getSelectedAmount(), 0);
        // Only one button stays selected: picking the third deselects the second.
        assertFalse(binding.secondButton.isSelected());
    }

    @Test
    public void unlistedDefaultGoesToOtherAndZeroPicksSecond() {
        ReloadButtonsBinding binding = inflate();
        ReloadButtonsView view = binding.getRoot();
        // 75 matches no listed button, so it is placed on the fourth button as "$75" and becomes
        // the selection.
        view.setDefaultAmount(75);
        assertEquals("$75", binding.fourthButton.getText().toString());
        assertEquals(75, view.getSelectedAmount(), 0);
        view.setDefaultAmount(0);
        // A default of 0 selects the second button's 25.
        assertEquals(25, view.getSelectedAmount(), 0);
        binding.firstButton.performClick();
        // Picking a listed amount puts the fourth button back to otherAmountLabel.
        assertEquals(view.getContext().getString(R.string.otherAmountLabel), binding.fourthButton.getText().toString());
        view.setEnabled(false);
        // Disabling the view drops the selection shown on the buttons.
        assertFalse(binding.firstButton.isSelected());
    }
}
