package com.seltatix.apps.stock.views.order.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import app.data.UserSessionManager;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import ui.helpers.ActivityNavigator;

import org.parceler.Parcels;

/**
 * CheckoutCreditCardActivity lets the user enter or edit a credit card ({@link CreditCard})
 * and returns it as the activity result.
 */
public class CheckoutCreditCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.zipCode)
    MaterialEditText zipCode;
    @BindView(R.id.saveOnFileCheck)
    CheckBox saveOnFile;
    @BindView(R.id.cardInputWidget)
    CardInputWidget cardInputWidget;

    @Override
    protected boolean isBackButtonVisible() {
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setup
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Get a saved {@link CreditCard}.
     * The card may be {@code null}, if the activity was launched without an existing card
     *
     * @return {@link CreditCard} if loaded from saved store, {@code null} otherwise
     */
    protected CreditCard getSavedCard() {
        return Parcels.unwrap(ActivityNavigator.get(this).getParcelable("creditCard"));
    }

    /**
     * Get the index the card is contained within in credit card list
     *
     * @return int index of credit card in list
     */
    protected int getCardIndex() {
        // Returns -1 when the launcher passed no "cardIndex"; the value is passed back unchanged
        // in the result.
        return ActivityNavigator.get(this).getInt("cardIndex", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_credit_card);
        // Must run before setupSaveControls and prefillCardFields, which both use the bound views.
        ButterKnife.bind(this);
        setupSaveControls();
        // Runs after setupSaveControls, so its edit-mode label replaces the save button's default
        // text.
        prefillCardFields();
    }

    private void prefillCardFields() {
        CreditCard creditCard = getSavedCard();
        // Title and button label switch to edit mode only when a card was passed in.
        if (creditCard != null) {
            cardInputWidget.setCardNumber(creditCard.getCardnumber());
            cardInputWidget.setCvcCode(creditCard.getCvv());
            cardInputWidget.setExpiryDate(creditCard.getExpirymonth(), creditCard.getExpiryyear());
            zipCode.setText(creditCard.getZip());
            saveOnFile.setChecked(creditCard.getSaveOnFile());
            setTitleText(getString(R.string.checkoutSheetEditCreditCard));
            saveButton.setText(getString(R.string.creditCardCheckoutSave));
        } else {
            setTitleText(getString(R.string.checkoutSheetAddCreditCard));
        }
    }

    /**
     * Get the brand of card entered by the user
     *
     * @return {@link String} brand of the card, e.g. Visa, MasterCard
     */
    private String getCardBrand() {
        Card value = cardInputWidget.getCard();
        if (value != null) {
            // Only American Express is swapped for a localized name; other brands are returned as
            // the widget reports them.
            if (value.getBrand().equals("American Express")) {
                return getString(R.string.creditCardAmex);
            } else {
                return value.getBrand();
            }
        }
        // Empty when the widget does not hold a valid card.
        return "";
    }

    /**
     * Get the cvc entered by the user
     *
     * @return {@link String} cvc entered or an empty string if no valid card was entered
     */
    private String getCardCvc() {
        Card value = cardInputWidget.getCard();
        if (value != null) {
            return value.getCVC();
        }
        return "";
    }

    /**
     * Get text for card number
     *
     * @return {@link String} card number
     */
    private String getCardNumberText() {
        Card value = cardInputWidget.getCard();
        if (value != null) {
            return value.getNumber();
        }
        return "";
    }

    /**
     * Get expiry month of card entered by user.
     *
     * @return int expiry month, or -1 if no valid card was entered
     */
    private int getExpiryMonth() {
        Card value = cardInputWidget.getCard();
        if (value != null) {
            return value.getExpMonth();
        }
        return -1;
    }

    /**
     * Get expiry year of card entered by user.
     *
     * @return int expiry year, or -1 if no valid card was entered
     */
    private int getExpiryYear() {
        Card value = cardInputWidget.getCard();
        if (value != null) {
            return value.getExpYear();
        }
        return -1;
    }

    /**
     * Get text entered in the zip / postal code field
     *
     * @return {@link String} zip or postal code entered
     */
    private String getZipText() {
        if (zipCode.getText() != null) {
            return zipCode.getText().toString();
        } else {
            return "";
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Functionality
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Setup the saving components
     */
    private void setupSaveControls() {
        // Attach save button listener
        saveButton.setOnClickListener(this);
        // If the user is not logged into an account remove "Save on file"
        if (UserSessionManager.getInstance().getCurrentUser() == null) {
            saveOnFile.setVisibility(View.GONE);
        }
    }

    /**
     * Tests card -- user has entered a valid card
     *
     * @return {@code true} if card is valid {@code false} otherwise
     */
    private boolean isCardValid() {
        // getCard() returns null while the entered number, expiry or CVC do not form a valid card.
        boolean isValid = cardInputWidget.getCard() != null;
        if (!isValid) {
            AppHelper.showAlert(this, getString(R.string.creditCardInvalid));
        }
        return isValid;
    }

    /**
     * Tests form -- forms has valid card and zip code
     *
     * @return {@code true} if valid, {@code false} otherwise
     */
    private boolean isFormValid() {
        // Short-circuits: when the card is invalid, the zip check and its field error are skipped.
        return isCardValid() && isZipValid();
    }

    /**
     * Tests zip code -- must be valid zip code (length = 5)
     *
     * @return {@code true} if valid, {@code false} otherwise
     */
    private boolean isZipValid() {
        // Exactly five characters: "12345" passes, while "1234" and "12345-6789" fail. Only the
        // length is checked, not the digits.
        boolean valid = getZipText().length() == 5;
        if (!valid) {
            zipCode.setError(getString(R.string.validateNeedZip));
        }
        return valid;
    }

    @Override
    public void onClick(View view) {
        // The fields are read only after isFormValid succeeds, so getCard() is non-null here and
        // the getters do not fall back to "" or -1.
        if (view.equals(saveButton) && isFormValid()) {
            CreditCard creditCard = new CreditCard();
            creditCard.setCardnumber(getCardNumberText());
            creditCard.setCardType(getCardBrand());
            creditCard.setCvv(getCardCvc());
            creditCard.setZip(getZipText());
            creditCard.setSaveOnFile(saveOnFile.isChecked());
            // Takes the last four characters of the number; a 16-digit number ending in "1111"
            // gives the suffix "1111".
            creditCard.setCardSuffix(creditCard.getCardnumber().substring(creditCard.getCardnumber().length() - 4, creditCard.getCardnumber().length()));
            creditCard.setExpirymonth(getExpiryMonth());
            creditCard.setExpiryyear(getExpiryYear());
            // The pattern receives the brand first and then the suffix.
            creditCard.setDescription(String.format(getString(R.string.creditCardDescriptionPattern), creditCard.getCardType(), creditCard.getCardSuffix()));

            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads the card from "creditcard" and the echoed index from "cardIndex".
            bundle.putParcelable("creditcard", Parcels.wrap(creditCard));
            bundle.putInt("cardIndex", getCardIndex());
            data.putExtras(bundle);
            // The result is set before super.onBackPressed() so that it is delivered when the
            // screen closes.
            setResult(Activity.RESULT_OK, data);
            super.onBackPressed();
        }
    }
}
