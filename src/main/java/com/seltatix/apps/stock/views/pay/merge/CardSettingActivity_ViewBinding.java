/*
 * Connects the views of a CardSettingActivity layout to that activity's fields, routes three
 * clickable views to its handler methods, and undoes all of it on unbind. The constructor looks up
 * each view by id inside source, so the layout must already be inflated. A missing or wrongly
 * typed view makes the lookup throw, and the quoted field name appears in the message. The three
 * click views are also kept in this object so unbind can detach their listeners. unbind may run
 * once, and after it every field it assigned on the activity is null.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;
import com.seltatix.apps.stock.views.pay.CardDesignView;
import com.seltatix.apps.stock.views.pay.ReloadButtonsView;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class CardSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private CardSettingActivity target;

    /**
     * These click views are kept apart from the activity's fields because unbind nulls those
     * fields first and still needs these views to detach listeners.
     */
    private View saveChangesButtonView;

    private View addPaymentMethodView;

    private View editCreditCardBtnView;

    public CardSettingActivity_ViewBinding(final CardSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup searches source for the id and casts the result to the given class. The
        // quoted text only names the field in the exception thrown when the view is absent or of
        // another type.
        target.autoReloadSwitch = Utils.findRequiredViewAsType(source, R.id.autoReloadSwitch, "field 'autoReloadSwitch'", SwitchCompat.class);
        target.autoReloadOn = Utils.findRequiredViewAsType(source, R.id.autoReloadOn, "field 'autoReloadOn'", LinearLayout.class);
        target.autoReloadText = Utils.findRequiredViewAsType(source, R.id.autoReloadText, "field 'autoReloadText'", DrabeLioTextView.class);
        target.design1 = Utils.findRequiredViewAsType(source, R.id.design1, "field 'design1'", CardDesignView.class);
        target.design2 = Utils.findRequiredViewAsType(source, R.id.design2, "field 'design2'", CardDesignView.class);
        target.design3 = Utils.findRequiredViewAsType(source, R.id.design3, "field 'design3'", CardDesignView.class);
        target.design4 = Utils.findRequiredViewAsType(source, R.id.design4, "field 'design4'", CardDesignView.class);
        target.creditCardView = Utils.findRequiredViewAsType(source, R.id.creditCardView, "field 'creditCardView'", CreditCardView.class);
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
        target.reloadAmounts = Utils.findRequiredViewAsType(source, R.id.reloadAmounts, "field 'reloadAmounts'", ReloadButtonsView.class);
        target.balanceAmounts = Utils.findRequiredViewAsType(source, R.id.balanceAmounts, "field 'balanceAmounts'", ReloadButtonsView.class);
        // The view is found untyped because it serves both as a field and as a click target. The
        // field gets a separate cast on the next line, while the listener needs only a plain View.
        view = Utils.findRequiredView(source, R.id.saveChangesButton, "field 'saveChangesButton' and method 'saveChangesButton'");
        target.saveChangesButton = Utils.castView(view, R.id.saveChangesButton, "field 'saveChangesButton'", Button.class);
        saveChangesButtonView = view;
        // The debouncing listener filters out rapid repeat taps, so a quick double tap does not
        // run saveChangesButton twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveChangesButton();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.addPaymentMethod, "field 'addPaymentMethod' and method 'addPaymentMethodPressed'");
        // addPaymentMethod and editCreditCardBtn are stored as plain View with no cast, so any
        // view type with these ids is accepted.
        target.addPaymentMethod = view;
        addPaymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPaymentMethodPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.editCreditCardBtn, "field 'editCreditCardBtn' and method 'editCreditCardBtn'");
        target.editCreditCardBtn = view;
        editCreditCardBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editCreditCardBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // nulled through it.
        CardSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so a repeat call fails at the check above instead of
        // nulling twice.
        this.target = null;

        target.autoReloadSwitch = null;
        target.autoReloadOn = null;
        target.autoReloadText = null;
        target.design1 = null;
        target.design2 = null;
        target.design3 = null;
        target.design4 = null;
        target.creditCardView = null;
        target.cardImage = null;
        target.reloadAmounts = null;
        target.balanceAmounts = null;
        target.saveChangesButton = null;
        target.scrollView = null;
        target.addPaymentMethod = null;
        target.editCreditCardBtn = null;

        // Each anonymous listener captures target. Removing the listeners drops those references
        // to the activity from the views.
        saveChangesButtonView.setOnClickListener(null);
        saveChangesButtonView = null;
        addPaymentMethodView.setOnClickListener(null);
        addPaymentMethodView = null;
        editCreditCardBtnView.setOnClickListener(null);
        editCreditCardBtnView = null;
    }
}
