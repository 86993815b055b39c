package com.seltatix.apps.stock.views.order.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.data.BasketManager;
import com.seltatix.apps.stock.R;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import ui.helpers.DialogUtils;
import ui.helpers.ActivityNavigator;

import org.parceler.Parcels;

/**
 * CheckoutGiftCardActivity lets the user import or edit a gift card ({@link StoreValueCard})
 * and returns it as the activity result.
 */
public class CheckoutGiftCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cardNumber)
    MaterialEditText cardNumber;
    @BindView(R.id.cardPin)
    MaterialEditText cardPin;

    @Override
    protected boolean isBackButtonVisible() {
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setup
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Get a saved {@link StoreValueCard}
     * The card may be {@code null}, if the activity was launched without an existing card
     *
     * @return {@link StoreValueCard} if loaded from saved store, {@code null} otherwise
     */
    protected StoreValueCard getSavedGiftCard() {
        return Parcels.unwrap(ActivityNavigator.get(this).getParcelable("giftCard"));
    }

    /**
     * Get the index the card is contained within in card list
     *
     * @return int index of card in list
     */
    protected int getCardIndex() {
        // Returns -1 when no "cardIndex" was passed; the value is echoed back in the result.
        return ActivityNavigator.get(this).getInt("cardIndex", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_gift_card);
        ButterKnife.bind(this);
        // setupSaveButton also sets the title and prefills the fields, so it must run after bind.
        setupSaveButton();
    }

    /**
     * Leaves both fields empty when the activity was launched without a card.
     */
    private void prefillGiftCard() {
        StoreValueCard storeValueCard = getSavedGiftCard();
        if (storeValueCard != null) {
            cardNumber.setText(storeValueCard.getCardNumber());
            cardPin.setText(storeValueCard.getCardPin());
        }
    }

    /**
     * Get text for card number
     *
     * @return {@link String} card number
     */
    private String getCardNumberText() {
        if (cardNumber.getText() != null) {
            return cardNumber.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Get text for card PIN
     *
     * @return {@link String} card PIN
     */
    private String getPinText() {
        if (cardPin.getText() != null) {
            return cardPin.getText().toString();
        } else {
            return "";
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Functionality
    ///////////////////////////////////////////////////////////////////////////

    private void saveGiftCard(StoreValueCard giftCard) {
        // The indicator stays up until finishWithCard hides it, on success and on failure alike.
        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws Exception {
                // Runs off the UI thread; on success the card returned by saveCard, not the local
                // one, is sent back.
                StoreValueCard card = app.data.CheckoutManager.getInstance().saveCard(giftCard);
                // Success is delivered here on the UI thread, and the outer callback acts only on
                // failure, so finishWithCard runs once.
                BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
                    @Override
                    public void onResult(Exception error) {
                        finishWithCard(card, null);
                    }
                });
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception error) {
                if (error != null) {
                    // The card passed here is unused, because finishWithCard with an error only
                    // shows the message.
                    finishWithCard(giftCard, error);
                }
            }
        });
    }

    /**
     * Setup the saving button
     */
    private void setupSaveButton() {
        // Attach save button listener
        saveButton.setOnClickListener(this);
        StoreValueCard existingCard = getSavedGiftCard();
        if (existingCard != null) {
            setTitleText(getString(R.string.checkoutSheetEditGiftCard));
            saveButton.setText(R.string.giftCardCheckoutEdit);
        } else {
            setTitleText(getString(R.string.checkoutSheetImportGiftCard));
        }
        // Prefill runs after the title and button label have been chosen.
        prefillGiftCard();
    }

    /**
     * Finish the gift card add/import functionality with success
     * If an error is specified, display the given error.
     */
    private void finishWithCard(StoreValueCard storeValueCard, Exception error) {
        LoadingDialog.hide();
        // The error path shows a dialog and leaves the activity open so the user can try again.
        if (error != null) {
            DialogUtils.show(this, error.getMessage());
        } else {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads the card from "giftcard" and the echoed index from "cardIndex".
            bundle.putParcelable("giftcard", Parcels.wrap(storeValueCard));
            bundle.putInt("cardIndex", getCardIndex());
            data.putExtras(bundle);
            setResult(Activity.RESULT_OK, data);
            super.onBackPressed();
        }
    }

    /**
     * Tests card number -- user has entered a valid card number
     *
     * @return {@code true} if card is valid {@code false} otherwise
     */
    private boolean isCardNumberValid() {
        // Requires exactly 19 characters as typed, so any separators count toward the length.
        boolean isValid = getCardNumberText().length() == 19;
        if (!isValid) {
            cardNumber.setError(getString(R.string.validateNeedCardNumber));
        }
        return isValid;
    }

    /**
     * Tests card PIN -- user has entered a valid PIN
     *
     * @return {@code true} if PIN is valid {@code false} otherwise
     */
    private boolean isPinValid() {
        // Requires exactly four characters.
        boolean isValid = getPinText().length() == 4;
        if (!isValid) {
            cardPin.setError(getString(R.string.validateNeedPin));
        }
        return isValid;
    }

    /**
     * Tests form -- forms has valid card and pin
     *
     * @return {@code true} if valid, {@code false} otherwise
     */
    private boolean isFormValid() {
        // Short-circuits: when the card number is invalid, the PIN error is not shown.
        return isCardNumberValid() && isPinValid();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(saveButton) && isFormValid()) {
            StoreValueCard storeValueCard = new StoreValueCard();
            storeValueCard.setCardNumber(getCardNumberText());
            storeValueCard.setCardPin(getPinText());
            saveGiftCard(storeValueCard);
        }
    }
}
