/*
 * First step of adding a payment method: a header screen whose toolbar click opens
 * AddCreditCardActivity. The launch extras are forwarded unchanged, so the opening source and any
 * sheet height reach the card form. OpeningSource maps each calling screen to an int code that can
 * travel in a Bundle and decides both the sheet height and where the card form goes after saving.
 */
package com.seltatix.apps.stock.views.pay;

import android.os.Bundle;
import android.view.View;

import app.di.StringIds;
import app.ui.binding.HeaderBinding;
import ui.dialog.BaseActivity2;
import ui.helpers.ActivityNavigator;

public class AddPaymentActivity extends BaseActivity2 {
    private HeaderBinding binding;

    private OpeningSource getOpeningSource() {
        Bundle extras = ActivityNavigator.getExtras(this);
        // An absent extra reads as 0, and fromCode turns it into Unknown.
        int openingFrom = extras.getInt("openingFrom");
        return OpeningSource.fromCode(openingFrom);
    }

    private void onContinueClicked(View view) {
        openAddCard();
    }

    @Override
    protected boolean isFullHeight() {
        // Same rule as in AddCreditCardActivity, so both sheets open at full height for the
        // manage-payments flow.
        if (getOpeningSource() == OpeningSource.ManagePayments)
            return true;

        return super.isFullHeight();
    }

    public void openAddCard() {
        // The whole extras Bundle is passed on, so "openingFrom" and "sheetHeight" keep the same
        // keys in the card form.
        ActivityNavigator.navigateWithExtras(this, AddCreditCardActivity.class, getIntent().getExtras());
    }

    public enum OpeningSource {
        AddValue(1),
        AutoReloadPref(2),
        PaymentMethods(3),
        ManagePayments(4),
        CardSettings(5),
        TippingActivity(6),
        BasketActivity(7),
        TippingSheet(8),

        /**
         * Returned by fromCode for any code not listed, such as 0 when the extra is missing.
         */
        Unknown(100);

        public int code;

        OpeningSource(int code) {
            this.code = code;
        }

        public static OpeningSource fromCode(int code) {
            // Linear scan over all values; the first match wins, so codes must stay unique.
            for (OpeningSource openingSource : values()) {
                if (openingSource.code == code) return openingSource;
            }

            return Unknown;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(StringIds.addPaymentTitle));
        // The continue action is attached to the toolbar itself.
        binding.toolbar.setOnClickListener((view) -> onContinueClicked(view));
    }
}
