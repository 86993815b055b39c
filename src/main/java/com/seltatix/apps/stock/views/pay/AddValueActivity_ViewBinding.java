/*
 * Connects AddValueActivity to its layout: five views are stored in the activity's fields, and
 * four click targets are wired to its handlers for confirm, add payment, edit card and cancel. The
 * constructor must run on an inflated layout that contains every id, because each lookup is
 * required. unbind reverses both parts by nulling the five activity fields and detaching the four
 * listeners, and it throws if run twice.
 */
package com.seltatix.apps.stock.views.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class AddValueActivity_ViewBinding implements Unbinder {
    private AddValueActivity target;

    /**
     * One reference per clickable view, kept so unbind can detach listeners even for the cancel
     * area, which has no activity field.
     */
    private View viewConfirmChangesButton;
    private View viewAddPayment;
    private View viewEditCreditCardBtn;
    private View viewCancelClickArea;

    public AddValueActivity_ViewBinding(final AddValueActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView splits the lookup, so the raw view can be stored
        // for unbinding and the typed view given to the activity's field.
        view = Utils.findRequiredView(source, R.id.confirmChangesButton, "field 'confirmChangesButton' and method 'confirmChangesButtonClicked'");
        target.confirmChangesButton = Utils.castView(view, R.id.confirmChangesButton, "field 'confirmChangesButton'", DrabeLioButton.class);
        viewConfirmChangesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirmChangesButtonClicked();
            }
        });
        target.creditCardView = Utils.findRequiredViewAsType(source, R.id.creditCardView, "field 'creditCardView'", CreditCardView.class);
        view = Utils.findRequiredView(source, R.id.addPaymentView, "field 'addPaymentView' and method 'addPaymentViewClicked'");
        target.addPaymentView = Utils.castView(view, R.id.addPaymentView, "field 'addPaymentView'", RelativeLayout.class);
        viewAddPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addPaymentViewClicked();
            }
        });
        // The reloadAmounts id fills the reloadButtonsView field; the field and id names differ
        // here.
        target.reloadButtonsView = Utils.findRequiredViewAsType(source, R.id.reloadAmounts, "field 'reloadButtonsView'", ReloadButtonsView.class);
        // The handler shares the field's name, so target.editCreditCardBtn() below calls the
        // method, not the ImageView field.
        view = Utils.findRequiredView(source, R.id.editCreditCardBtn, "field 'editCreditCardBtn' and method 'editCreditCardBtn'");
        target.editCreditCardBtn = Utils.castView(view, R.id.editCreditCardBtn, "field 'editCreditCardBtn'", ImageView.class);
        viewEditCreditCardBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.editCreditCardBtn();
            }
        });
        // The cancel area is only clickable; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.cancelClickArea, "method 'cancelButtonClicked'");
        viewCancelClickArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first, so a repeated unbind fails at the check
        // below.
        AddValueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmChangesButton = null;
        target.creditCardView = null;
        target.addPaymentView = null;
        target.reloadButtonsView = null;
        target.editCreditCardBtn = null;

        // Each listener is cleared before its reference; otherwise the view would keep the
        // anonymous listener and, through it, the activity.
        viewConfirmChangesButton.setOnClickListener(null);
        viewConfirmChangesButton = null;
        viewAddPayment.setOnClickListener(null);
        viewAddPayment = null;
        viewEditCreditCardBtn.setOnClickListener(null);
        viewEditCreditCardBtn = null;
        viewCancelClickArea.setOnClickListener(null);
        viewCancelClickArea = null;
    }
}
