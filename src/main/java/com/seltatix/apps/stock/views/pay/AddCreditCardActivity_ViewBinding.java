/*
 * Binds the views of AddCreditCardActivity's layout to its fields and routes clicks to it. The
 * constructor looks up five text fields, a switch and a save button and assigns them straight into
 * the activity. It wires both the visible save button and an invisible save button to the same
 * onViewClicked handler. unbind must be called once afterwards; it leaves the activity's view
 * fields null and neither button holding a listener.
 */
package com.seltatix.apps.stock.views.pay;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is null once unbound, which is how a
     * second unbind is detected.
     */
    private AddCreditCardActivity target;

    /**
     * Kept apart from target.saveCardButton so its listener can still be removed after that field
     * is cleared.
     */
    private View viewSaveCardButton;

    private View viewInvisibleSaveButton;

    public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // only names the member in that error.
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", AppCompatEditText.class);
        target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'expiryDate'", AppCompatEditText.class);
        target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", AppCompatEditText.class);
        target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", AppCompatEditText.class);
        target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", AppCompatEditText.class);
        target.isDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.isDefaultSwitch, "field 'isDefaultSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.saveCardButton, "field 'saveCardButton' and method 'onViewClicked'");
        target.saveCardButton = Utils.castView(view, R.id.saveCardButton, "field 'saveCardButton'", Button.class);
        viewSaveCardButton = view;
        // The debouncing listener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // No activity field is set for this button; only its listener is wired, and it leads to
        // the same handler as the save button.
        view = Utils.findRequiredView(source, R.id.invisibleSaveButton, "method 'onViewClicked'");
        viewInvisibleSaveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first because the field is nulled before the views are released.
        AddCreditCardActivity target = this.target;
        // A second unbind throws here rather than touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumber = null;
        target.expiryDate = null;
        target.cvv = null;
        target.zip = null;
        target.cardName = null;
        target.isDefaultSwitch = null;
        target.saveCardButton = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        viewSaveCardButton.setOnClickListener(null);
        viewSaveCardButton = null;
        viewInvisibleSaveButton.setOnClickListener(null);
        viewInvisibleSaveButton = null;
    }
}
