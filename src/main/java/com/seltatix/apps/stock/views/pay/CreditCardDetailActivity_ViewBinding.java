/*
 * Binds CreditCardDetailActivity to its layout: a card view, an expiry field and a default switch
 * go into the activity's fields, and three clickable views are wired. The visible save button and
 * an invisible save button both call saveCardButton, while the delete button calls deleteCardBtn.
 * unbind clears the four stored fields and the three listeners, and may run only once.
 */
package com.seltatix.apps.stock.views.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;

public class CreditCardDetailActivity_ViewBinding implements Unbinder {
    private CreditCardDetailActivity target;

    /**
     * Raw views kept for unbind; the delete and invisible buttons have no activity field, so these
     * are their only references.
     */
    private View viewSaveCardButton;

    private View viewDeleteCardBtn;

    private View viewInvisibleSaveButton;

    public CreditCardDetailActivity_ViewBinding(final CreditCardDetailActivity target, View source) {
        this.target = target;

        View view;
        target.creditCardView = Utils.findRequiredViewAsType(source, R.id.creditCardView, "field 'creditCardView'", CreditCardView.class);
        target.expiry = Utils.findRequiredViewAsType(source, R.id.expiry, "field 'expiry'", EditText.class);
        target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.defaultSwitch, "field 'defaultSwitch'", SwitchCompat.class);
        // The handler saveCardButton has the same name as the Button field; the call below invokes
        // the method.
        view = Utils.findRequiredView(source, R.id.saveCardButton, "field 'saveCardButton' and method 'saveCardButton'");
        target.saveCardButton = Utils.castView(view, R.id.saveCardButton, "field 'saveCardButton'", Button.class);
        viewSaveCardButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveCardButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteCardBtn, "method 'deleteCardBtn'");
        viewDeleteCardBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deleteCardBtn();
            }
        });
        // Uses the same handler as the visible save button, so either view saves the card.
        view = Utils.findRequiredView(source, R.id.invisibleSaveButton, "method 'saveCardButton'");
        viewInvisibleSaveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveCardButton();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied locally because this.target is nulled before the activity's fields are cleared.
        CreditCardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.creditCardView = null;
        target.expiry = null;
        target.defaultSwitch = null;
        target.saveCardButton = null;

        // Detaching each listener releases the activity, which every anonymous listener captures.
        viewSaveCardButton.setOnClickListener(null);
        viewSaveCardButton = null;
        viewDeleteCardBtn.setOnClickListener(null);
        viewDeleteCardBtn = null;
        viewInvisibleSaveButton.setOnClickListener(null);
        viewInvisibleSaveButton = null;
    }
}
