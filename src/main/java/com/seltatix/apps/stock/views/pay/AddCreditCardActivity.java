/*
 * Card-entry sheet that validates a credit card form, saves the card in the background and then
 * navigates based on where the sheet was opened from. Card number, expiry, CVV, zip and name are
 * read from the binding's emailEdit, addressEdit, phoneEdit, notesEdit and nameEdit fields. One
 * shared TextWatcher on all five fields updates the card brand icon, enables the save button and
 * moves focus forward as each field becomes valid. On submit, validateAll shows the field errors;
 * if all fields pass and the network is up, a background task saves the card and logs analytics,
 * and its callback either shows an error alert or navigates.
 */
package com.seltatix.apps.stock.views.pay;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.analytics2.AnalyticsTracker;
import app.data.CheckoutManager;
import app.di.ColorIds;
import app.di.StringIds;
import app.ui.cardnumber.CardNumberFormatter;
import logging.Logger;
import app.ui.binding.EditFormBinding;
import app.ui.cards.DateTextWatcher;
import app.util3.ActivityFinishReceiver;
import app.util3.AppHelper;
import app.util3.NetworkUtils;
import app.cards.CardTypeUtils;
import app.cards.CvvValidator;
import com.stripe.android.model.Card;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.views.checkin.AutoReloadPreferenceActivity;
import com.seltatix.apps.stock.views.giftcards.managecards.ManagePaymentMethodActivity;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipActivity;
import com.seltatix.apps.stock.views.pay.merge.CardSettingActivity;
import ui.dialog.BaseActivity2;
import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;
import ui.helpers.DimensionUtils;

import java.util.Calendar;

import org.json.JSONException;

public class AddCreditCardActivity extends BaseActivity2 implements ActivityFinishReceiver {
    private EditFormBinding binding;

    private boolean isZipValid() {
        // Checks only the length: exactly 5 characters, with no digit check here.
        return binding.notesEdit.getText().length() == 5;
    }

    /**
     * Both buttons lead to the same submit path.
     */
    private void onSaveClicked(View view) {
        submitCard();
    }

    private void onAddClicked(View view) {
        submitCard();
    }

    private void navigateAfterSave() {
        // A source with no matching branch, including Unknown, leaves the user on this screen;
        // TippingSheet just closes the sheet.
        AddPaymentActivity.OpeningSource source = getOpeningSource();
        if (source == AddPaymentActivity.OpeningSource.AddValue) {
            ActivityNavigator.navigate(this, AddValueActivity.class);
        } else if (source == AddPaymentActivity.OpeningSource.AutoReloadPref) {
            ActivityNavigator.navigate(this, AutoReloadPreferenceActivity.class);
        } else if (source == AddPaymentActivity.OpeningSource.PaymentMethods) {
            ActivityNavigator.navigate(this, PaymentMethodsActivity.class);
        } else if (source == AddPaymentActivity.OpeningSource.ManagePayments) {
            ActivityNavigator.navigate(this, ManagePaymentMethodActivity.class);
        } else if (source == AddPaymentActivity.OpeningSource.CardSettings) {
            ActivityNavigator.navigate(this, CardSettingActivity.class);
        } else if (source == AddPaymentActivity.OpeningSource.TippingActivity) {
            ActivityNavigator.navigate(this, CheckoutTipActivity.class);
        } else if (source == AddPaymentActivity.OpeningSource.BasketActivity) {
            ActivityNavigator.navigate(this, BasketActivity.class);
        } else if (source == AddPaymentActivity.OpeningSource.TippingSheet)
            finish();
    }

    private void updateSaveButton() {
        // cancelButton is the control that onSaveClicked is wired to; it is enabled only while
        // every field passes isFormValid.
        binding.cancelButton.setEnabled(isFormValid());
    }

    /**
     * Shared by all five fields, so an edit in any of them refreshes the icon, button state and
     * focus.
     */
    TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String cardType = getCardType();
            Drawable drawable;
            // The "Unknown" brand icon is tinted; known brands use their own drawable as is.
            if (cardType.equals("Unknown"))
                drawable = AppHelper.getTintedDrawable(Card.BRAND_RESOURCE_MAP.get(cardType), ColorIds.cardIconTint);
            else
                drawable = ContextCompat.getDrawable(AddCreditCardActivity.this, Card.BRAND_RESOURCE_MAP.get(cardType));
            // Bounds must be set before setCompoundDrawables, which does not apply intrinsic
            // bounds itself.
            drawable.setBounds(0, 0, DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(21));
            binding.emailEdit.setCompoundDrawables(drawable, null, null, null);
            updateSaveButton();
            // Runs on every keystroke, so focus jumps as soon as a field becomes valid, for
            // example when the third CVV digit of a non-Amex card is typed.
            moveFocusToNext();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void setupListeners() {
        // Field-specific formatters are added before the shared watcher, so they are registered
        // first on the expiry and card number fields.
        binding.addressEdit.addTextChangedListener(new DateTextWatcher(binding.addressEdit));
        binding.emailEdit.addTextChangedListener(new CardNumberFormatter(binding.emailEdit));

        binding.emailEdit.addTextChangedListener(cardNumberWatcher);
        binding.phoneEdit.addTextChangedListener(cardNumberWatcher);
        binding.addressEdit.addTextChangedListener(cardNumberWatcher);
        binding.nameEdit.addTextChangedListener(cardNumberWatcher);
        binding.notesEdit.addTextChangedListener(cardNumberWatcher);

        binding.cancelButton.setOnClickListener((view) -> onSaveClicked(view));
        binding.saveButton.setOnClickListener((view) -> onAddClicked(view));

        // Setting text fires the watchers once, so the brand icon and button state are set before
        // the user types.
        binding.emailEdit.setText("");
    }

    public static void start(Activity activity, AddPaymentActivity.OpeningSource openedFrom) {
        final Bundle extras = new Bundle();
        // Only the enum's code is stored; getOpeningSource() maps it back with fromCode.
        extras.putInt("openingFrom", openedFrom.code);
        ActivityNavigator.navigateWithExtras(activity, AddCreditCardActivity.class, extras);
    }

    public static void startWithHeight(Activity activity, AddPaymentActivity.OpeningSource openedFrom, float sheetHeight) {
        final Bundle extras = new Bundle();
        extras.putInt("openingFrom", openedFrom.code);
        // Read back by getSheetHeight(), which defaults to 0.82 when start() was used without a
        // height.
        extras.putFloat("sheetHeight", sheetHeight);
        ActivityNavigator.navigateWithExtras(activity, AddCreditCardActivity.class, extras);
    }

    private boolean validateName() {
        boolean valid = isNameValid();
        if (!valid)
            binding.nameEdit.setError(getString(StringIds.nameError));
        return valid;
    }

    private boolean validateCardNumber() {
        boolean valid = isCardNumberValid();
        if (!valid)
            binding.emailEdit.setError(getString(StringIds.cardNumberError));
        return valid;
    }

    private boolean validateCvv() {
        boolean valid = isCvvValid();
        if (!valid)
            binding.phoneEdit.setError(getString(StringIds.cvvError));
        return valid;
    }

    private boolean validateExpiry() {
        boolean valid = isExpiryValid();
        if (!valid)
            binding.addressEdit.setError(getString(StringIds.expiryError));
        return valid;
    }

    private boolean validateAll() {
        // Every field is validated so that all errors are shown at once.
        boolean cardNumberValid = validateCardNumber();
        boolean expiryValid = validateExpiry();
        boolean cvvValid = validateCvv();
        boolean zipValid = validateZip();
        boolean nameValid = validateName();
        return cardNumberValid && expiryValid && cvvValid && zipValid && nameValid;
    }

    private boolean validateZip() {
        boolean valid = isZipValid();
        if (!valid)
            binding.notesEdit.setError(getString(StringIds.zipError));
        return valid;
    }

    private boolean isFormValid() {
        // Unlike validateAll this short-circuits and sets no errors, so it can run on every
        // keystroke to drive the button.
        return isCardNumberValid() && isExpiryValid() && isCvvValid() && isNameValid() && isZipValid();
    }

    private void moveFocusToNext() {
        // Chain order is card number, expiry, CVV, zip, name; focus moves only from the focused
        // field and only when that field is valid.
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            if (focusedView == binding.emailEdit && isCardNumberValid()) {
                binding.addressEdit.requestFocus();
            } else if (focusedView == binding.addressEdit && isExpiryValid()) {
                binding.phoneEdit.requestFocus();
            } else if (focusedView == binding.phoneEdit && isCvvValid()) {
                binding.notesEdit.requestFocus();
            } else if (focusedView == binding.notesEdit && isZipValid()) {
                binding.nameEdit.requestFocus();
            }
        }
    }

    private String getErrorMessage(Exception ex) {
        // A null exception gives the literal fallback, which is then replaced by the generic
        // message unless it matches one of the known strings.
        String errorMessage = ex != null ? ex.getMessage() : "Some error occurred while performing your request.";
        // Only the known messages are shown as they are; any other message is replaced by the generic one.
        if (errorMessage == null || (!errorMessage.equals(getResources().getString(StringIds.knownError1)) && !errorMessage.equals(getResources().getString(StringIds.knownError2)) && !errorMessage.equals(getResources().getString(StringIds.knownError3)))) {
            errorMessage = getResources().getString(StringIds.genericError);
        }
        return errorMessage;
    }

    private String getCardType() {
        return CardTypeUtils.getCardType(getCardNumber());
    }

    private String getCardNumber() {
        // Formatting from CardNumberFormatter is removed so the type lookup and the saved card get
        // the bare number.
        return AppHelper.stripPhoneFormatting(binding.emailEdit.getText().toString());
    }

    private int getExpiryMonth() {
        try {
            // Takes the text before "/", so "07/27" gives 7; empty or non-numeric input is logged
            // and returns 0, which isExpiryValid rejects.
            return Integer.parseInt(binding.addressEdit.getText().toString().split("/")[0]);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return 0;
    }

    private AddPaymentActivity.OpeningSource getOpeningSource() {
        Bundle extras = ActivityNavigator.getExtras(this);
        // A missing extra reads as 0, which no source uses, so fromCode returns Unknown.
        int openingFrom = extras.getInt("openingFrom");
        return AddPaymentActivity.OpeningSource.fromCode(openingFrom);
    }

    private int getExpiryYear() {
        try {
            // Two-digit year after "/": "07/27" gives 27 + 2000 = 2027; text with no "/" throws,
            // and the method returns 0.
            int year = Integer.parseInt(binding.addressEdit.getText().toString().split("/")[1]);
            return year + 2000;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return 0;
    }

    private boolean isNameValid() {
        return !TextUtils.isEmpty(binding.nameEdit.getText().toString());
    }

    private boolean isCardNumberValid() {
        return CardTypeUtils.isValidCardNumber(binding.emailEdit.getText().toString());
    }

    private boolean isCvvValid() {
        String cvv = binding.phoneEdit.getText().toString().trim();
        // The type here comes from the raw field text, while getCardType() strips the formatting
        // first.
        String cardType = CardTypeUtils.getCardType(binding.emailEdit.getText().toString());

        boolean isCorrectLength = false;
        // No detected type allows 3 or 4 digits; "American Express" needs 4; every other type
        // needs 3.
        if (cardType == null) {
            isCorrectLength = cvv.length() >= 3 && cvv.length() <= 4;
        } else if ("American Express".equals(cardType)) {
            isCorrectLength = cvv.length() == 4;
        } else {
            isCorrectLength = cvv.length() == 3;
        }

        return CvvValidator.isValid(cvv) && isCorrectLength;
    }

    private boolean isExpiryValid() {
        int currentMonth, currentYear, selectedMonth, selectedYear;
        Calendar cal = Calendar.getInstance();
        selectedMonth = getExpiryMonth();
        selectedYear = getExpiryYear();

        // Rejects a month outside 1 to 12 and the 0 returned by the parsers on bad input.
        if (selectedMonth < 1 || selectedMonth > 12 || selectedYear < 0 || selectedYear > 9980) {
            return false;
        }

        currentYear = cal.get(Calendar.YEAR);
        // A later year always passes, an earlier one always fails; only the current year compares
        // months.
        if (selectedYear < currentYear) {
            return false;
        } else if (selectedYear > currentYear) {
            return true;
        } else {
            // Calendar.MONTH counts from 0, hence the +1; if the current month is 5, an expiry in
            // month 5 of this year passes and month 4 fails.
            currentMonth = cal.get(Calendar.MONTH) + 1;
            return selectedMonth >= currentMonth;
        }
    }

    public void submitCard() {
        // Validation runs before the network check so field errors show even when offline.
        if (!validateAll())
            return;

        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }

        // The dialog is hidden in both branches of the completion callback.
        LoadingDialog.show(this);

        BackgroundTaskUtils.Task task = new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws JSONException {
                CreditCard card = new CreditCard();
                card.setCardnumber(getCardNumber());
                card.setCardType(getCardType());
                card.setExpirymonth(getExpiryMonth());
                card.setExpiryyear(getExpiryYear());
                card.setCvv(binding.phoneEdit.getText().toString());
                card.setZip(binding.notesEdit.getText().toString());
                card.setFirstName(binding.nameEdit.getText().toString());
                card.setDefault(binding.enabledSwitch.isChecked());

                // Runs inside the background task; an exception here skips the analytics below and
                // reaches the callback as ex.
                CreditCard creditCard = CheckoutManager.getInstance().saveCard(card);

                // For logging analytics
                if (getOpeningSource() == AddPaymentActivity.OpeningSource.BasketActivity) {
                    AnalyticsTracker.getInstance().logChangePaymentConfirmation(card.getCardType(), true);
                    // Only the basket flow also records this card as the last used one.
                    AppHelper.saveLastUsedCard(creditCard);
                }

                AnalyticsTracker.getInstance().logAddPaymentInfoSuccess(card, getOpeningSource() == AddPaymentActivity.OpeningSource.ManagePayments);
            }
        };

        BackgroundTaskUtils.execute(task, (ex) -> {
            if (ex != null) {
                LoadingDialog.hide();
                AppHelper.showAlert(this, getErrorMessage(ex));
            } else {
                // Navigation waits until the dialog is hidden, so the next screen does not open
                // beneath it.
                LoadingDialog.hideAndRun(() -> {
                    binding.cancelButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    navigateAfterSave();
                });
            }
        });
    }

    @Override
    protected boolean isFullHeight() {
        // The manage-payments flow always uses a full-height sheet, whatever the superclass
        // decides.
        if (getOpeningSource() == AddPaymentActivity.OpeningSource.ManagePayments)
            return true;

        return super.isFullHeight();
    }

    @Override
    protected double getSheetHeight() {
        // A full-height sheet returns 1, so any height passed through startWithHeight is used only
        // when the sheet is not full height.
        if (isFullHeight())
            return 1;

        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getFloat("sheetHeight", 0.82f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are set up before updateSaveButton so the button starts out disabled for the
        // empty form.
        setupListeners();
        setToolbarTitle(getString(StringIds.addCardTitle));
        updateSaveButton();
        // This activity is passed as the ActivityFinishReceiver it implements.
        registerFinishReceiver(this);
    }
}
