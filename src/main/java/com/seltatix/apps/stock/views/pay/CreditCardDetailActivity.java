/*
 * Shows one saved credit card and lets the user edit its expiry date, change its default flag or
 * delete it. The card comes from the "creditCard" extra and is unwrapped again on each read, and
 * the form is compared against it to decide whether saving is possible. Edits to the expiry field
 * or the switch recompute the save button state, and saving sends the updated card through
 * CheckoutManager and returns it to the caller as the activity result. Deleting asks for
 * confirmation, removes the card and clears it as the last used card when it matches.
 */
package com.seltatix.apps.stock.views.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.data.CheckoutManager;
import app.di.ResourceIds;
import app.di.StringIds;
import app.di.ViewIds;
import logging.Logger;
import org.parceler.Parcels;
import app.ui.binding.FormScreenBinding;
import app.ui.cards.DateTextWatcher;
import app.util3.AppHelper;
import app.util3.NetworkUtils;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;

import java.util.Calendar;

import org.json.JSONException;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;
import ui.helpers.DialogUtils;

public class CreditCardDetailActivity extends BaseActivity {
    private FormScreenBinding binding;

    /**
     * Reads the card from the launch extras each time it is called. Callers such as formatExpiry
     * and isFormUnchanged compare against these launch values, not against the form.
     */
    private CreditCard readCreditCardExtra() {
        return (CreditCard) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("creditCard"));
    }

    /**
     * Builds the MM/YY text shown in the field. Month 3 becomes "03", and 2000 is subtracted from
     * the year so a year stored as 2000 + n prints as n in two digits.
     */
    private String formatExpiry() {
        CreditCard card = readCreditCardExtra();
        return (String.format("%02d", card.getExpirymonth())) + "/" + (String.format("%02d", (card.getExpiryyear() - 2000)));
    }

    /**
     * Takes the part before the slash, so "03/27" gives 3. Text with no number there returns 0 and
     * logs the error instead of throwing.
     */
    private int parseExpiryMonth() {
        try {
            return Integer.parseInt(binding.inputField.getText().toString().split("/")[0]);
        } catch (Exception e) {
            Logger.logError(e);
            return 0;
        }
    }

    /**
     * Starts from the launch card and overwrites only the expiry and default flag, so every other
     * field keeps its launch value.
     */
    private CreditCard buildCardFromForm() {
        CreditCard creditCard = readCreditCardExtra();
        creditCard.setExpiryyear(parseExpiryYear());
        creditCard.setExpirymonth(parseExpiryMonth());
        creditCard.setDefault(binding.switchToggle.isChecked());
        return creditCard;
    }

    /**
     * Takes the part after the slash and adds 2000, so "03/27" gives 2027. If there is no slash,
     * the index error is caught and 0 is returned, which makes isExpiryInFuture false.
     */
    private int parseExpiryYear() {
        try {
            return Integer.parseInt(binding.inputField.getText().toString().split("/")[1]) + 2000;
        } catch (Exception e) {
            Logger.logError(e);
            return 0;
        }
    }

    private boolean isDefaultCard() {
        return readCreditCardExtra().isDefault();
    }

    /**
     * True only when both the expiry text and the switch still match the launch card, which means
     * there is nothing to save.
     */
    private boolean isFormUnchanged() {
        return binding.inputField.getText().toString().equals(formatExpiry()) && binding.switchToggle.isChecked() == isDefaultCard();
    }

    /**
     * Builds a calendar from now with the parsed year and month replaced, then compares it to the
     * current time. A parse failure gives year 0, which is always in the past.
     */
    private boolean isExpiryInFuture() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, parseExpiryYear());
        calendar.set(Calendar.MONTH, parseExpiryMonth());
        Calendar now = Calendar.getInstance();
        return calendar.after(now);
    }

    private void onDeleteClick(View view) {
        confirmDelete();
    }

    private void onSaveClick(View view) {
        saveChanges();
    }

    private void onConfirmClick(View view) {
        saveChanges();
    }

    /**
     * Deletes the card and, when it matches the stored last used card, clears that too so the
     * deleted card is not offered again. Any exception reaches the callback, which hides the
     * dialog and either shows the error or leaves the screen.
     */
    private void deleteCard() {
        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                CheckoutManager.getInstance().deleteCard(readCreditCardExtra());
                if (readCreditCardExtra().equals(AppHelper.loadLastUsedCard())) {
                    AppHelper.clearLastUsedCard();
                }
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.hide();
                if (e != null) {
                    AppHelper.showError(CreditCardDetailActivity.this, e);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * The save button is enabled only for a future expiry that differs from the launch card's form
     * values.
     */
    private void updateSaveButtonState() {
        if (!isExpiryInFuture()) {
            binding.secondaryButton.setEnabled(false);
        } else {
            binding.secondaryButton.setEnabled(!isFormUnchanged());
        }
    }

    private void setupViews() {
        binding.valueText.setOnClickListener(view -> onDeleteClick(view));
        binding.secondaryButton.setOnClickListener(view -> onSaveClick(view));
        binding.primaryButton.setOnClickListener(view -> onConfirmClick(view));

        CreditCard card = readCreditCardExtra();

        String header = card.getFirstName();
        if (!TextUtils.isEmpty(card.getLastName())) {
            header = header + " " + card.getLastName();
        }
        // The title view sits inside the included card header and is looked up by id, not through
        // the binding.
        TextView titleText = findViewById(ResourceIds.cardHeader).findViewById(ResourceIds.cardHeaderTitle);
        titleText.setText(header);

        binding.headerInclude.getRoot().bind(card);

        // Set before the switch listener is attached below, so this initial value does not trigger
        // a state update.
        binding.switchToggle.setChecked(isDefaultCard());

        Typeface typeface = ResourcesCompat.getFont(this, ViewIds.expiryFont);
        binding.inputField.setTypeface(typeface);

        // The date watcher is added before the state watcher, so it formats the text first and the
        // save check sees the formatted text.
        binding.inputField.addTextChangedListener(new DateTextWatcher(binding.inputField));
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveButtonState();
            }
        });

        binding.switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateSaveButtonState();
            }
        });
        // Filling the field fires the text watcher. The explicit call afterwards also covers the
        // case where the text did not change, so the button starts disabled for an unchanged,
        // valid card.
        binding.inputField.setText(formatExpiry());
        binding.inputField.invalidate();
        updateSaveButtonState();
    }

    public static void start(Activity activity, CreditCard creditCard) {
        Bundle extras = new Bundle();
        extras.putParcelable("creditCard", Parcels.wrap(creditCard));
        ActivityNavigator.start(activity, CreditCardDetailActivity.class, extras);
    }

    /**
     * Sends the edited card back under the same "creditCard" key used for the launch extra, with
     * RESULT_OK, so the caller can replace its copy.
     */
    private void returnResult() {
        CreditCard creditCard = buildCardFromForm();
        Intent result = new Intent();
        result.putExtra("creditCard", Parcels.wrap(creditCard));
        setResult(Activity.RESULT_OK, result);
        onBackPressed();
    }

    /**
     * Checks the network before showing the dialog, so an offline user never gets to confirm. The
     * cancel button has no listener and only dismisses the dialog.
     */
    void confirmDelete() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }

        DialogUtils.showTwoButtonDialog(this,
                getString(StringIds.deleteCardTitle),
                getString(StringIds.deleteCardMessage),
                getString(StringIds.deleteConfirmText),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteCard();
                    }
                },
                getString(StringIds.cancelText), null, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    /**
     * Both the save and confirm buttons land here. An invalid expiry shows an inline error, an
     * unchanged form returns silently, and a missing connection opens the wireless settings
     * dialog. Only then does the background update run, and success goes through returnResult.
     */
    void saveChanges() {
        if (!isExpiryInFuture()) {
            binding.inputField.setError(getString(StringIds.invalidExpiryMessage));
            return;
        }

        if (isFormUnchanged()) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }

        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws JSONException {
                CheckoutManager.getInstance().updateCard(buildCardFromForm());
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.hide();
                if (e != null) {
                    AppHelper.showError(CreditCardDetailActivity.this, e);
                } else {
                    returnResult();
                }
            }
        });
    }
}
