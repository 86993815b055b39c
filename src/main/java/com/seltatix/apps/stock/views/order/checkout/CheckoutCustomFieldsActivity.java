/*
 * Shows an editable row for each custom field of the current basket. A row is prefilled from the
 * field's value or, when that is empty, from a value saved locally under the field id. Pressing
 * the action button validates the rows in order, copies their text into the field objects and
 * sends the list to BasketManager on a background task. On success each value is saved locally for
 * next time; on failure an alert shows the message. A broadcast receiver closes the screen when a
 * basket-submitted event finds the basket missing or empty.
 */
package com.seltatix.apps.stock.views.order.checkout;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.data.BasketManager;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import app.di.StringIds;

import app.location.BroadcastUtils;

import app.model.types.AppEvent;

import app.ui.binding.TwoPanelBinding;

import app.util3.AppHelper;


import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.olosdk.Exception.OloException;

import java.util.List;

import ui.helpers.DimensionUtils;

import org.json.JSONException;

public class CheckoutCustomFieldsActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    List customFields;
    rx.Subscription pendingRequest;

    /**
     * Fires on the BasketSubmitted event and only finishes the screen if the basket is gone or has
     * zero products.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = BasketManager.getInstance().getBasket();
            if (basket == null || basket.getTotalProductsCount() == 0) {
                finish();
            }
        }
    };

    private TwoPanelBinding binding;

    private void populateFields() {
        LayoutInflater layoutInflater = getLayoutInflater();

        // Rows are appended in list order, so child i of leftPanel matches entry i of
        // customFields; onClick relies on this pairing.
        for(Object field : customFields) {
            View view = layoutInflater.inflate(LayoutIds2.customFieldItem, binding.leftPanel, false);
            MaterialEditText editText = (MaterialEditText) view.findViewById(ResourceIds.customFieldInput);

            BasketCustomField customField = (BasketCustomField)field;

            if (customField.getValue().isEmpty()) {
                // The key is "BasketCustomField" plus the id, so id 7 gives "BasketCustomField7".
                // onSubmitResult writes under the same key.
                final String key = "BasketCustomField" + customField.getId();

                // Retrieve the stored basket custom field.
                String value = UserDefaultsHelper.getString(key, "");
                customField.setValue(value);
            }

            editText.setText(customField.getValue());
            editText.setFloatingLabelText(customField.getLabel());
            editText.setHint(customField.getLabel());
            editText.setRequired(customField.isRequired());

            // The regex validator is added only when the field supplies a pattern; validateField
            // applies it through validate().
            if (!customField.getValidationRegex().isEmpty()) {
                editText.addValidator(new MaterialEditText.RegexpValidator(getString(StringIds.fieldError), customField.getValidationRegex()));
            }

            binding.leftPanel.addView(view, binding.leftPanel.getChildCount());
        }
    }

    private void registerBasketReceiver() {
        BroadcastUtils.register(DrabeLioApplication.getInstance(), basketReceiver, AppEvent.BasketSubmitted);
    }


    private void cancelPendingRequest() {
        // Calls unsubscribe() only when a request exists and isUnsubscribed() returns false.
        if (pendingRequest != null && !pendingRequest.isUnsubscribed()) {
            pendingRequest.unsubscribe();
        }
    }

    private void emptySetup() {
    }

    protected void initViews() {
        binding.actionButton.setOnClickListener(this);
        emptySetup();
        setToolbarTitle(getString(StringIds.customFieldsTitle));

        // Holds the basket's own list, so the values set in onClick change the basket's field
        // objects before submission.
        customFields = BasketManager.getInstance().getBasket().customFields;
        populateFields();
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }


    private void onSubmitResult(Exception e) {
        if (e == null) {
            for (Object field : customFields) {
                BasketCustomField customField = (BasketCustomField)field;

                // Saves the basket custom fields.
                final String key = "BasketCustomField" + customField.getId();

                // Writing happens only after a successful submit, so the next populateFields
                // prefills from the last accepted values.
                UserDefaultsHelper.putString(key, customField.getValue());
            }
        } else {
            AppHelper.showAlert(this, e.getMessage());
        }
    }

    void submitCustomFields() {
        LoadingDialog.show(this);
        // Unsubscribes any earlier request before a new one replaces pendingRequest.
        cancelPendingRequest();
        pendingRequest = BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws OloException, JSONException {
                BasketManager.getInstance().setCustomFields(customFields);
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.dismiss();
                onSubmitResult(e);
            }
        });
    }

    public boolean isFormValid() {
        return true;
    }

    public void setSubmitEnabled(boolean enabled) {
        // Sets both activated and enabled so the button's look and its clickability change
        // together.
        binding.actionButton.setActivated(enabled);
        binding.actionButton.setEnabled(enabled);
    }

    /**
     * A field with text passes when its validators do; an empty field passes unless it is required,
     * and a required one then gets the error message.
     */
    public boolean validateField(MaterialEditText editText) {
        boolean isValid = !editText.isRequired();
        if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
            return editText.validate();
        }
        if (editText.isRequired()) {
            editText.setError(getString(StringIds.fieldError));
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {
        // Stops at the first invalid row. Earlier rows keep the values already copied into their
        // fields, but nothing is submitted.
        if (v.equals(binding.actionButton)) {
            DimensionUtils.hideKeyboard(this);
            for(int i = 0; i < customFields.size(); i++){
                BasketCustomField customField = (BasketCustomField) customFields.get(i);
                // Finds the input through the row at the same index, which depends on
                // populateFields adding rows in list order.
                MaterialEditText editText = (MaterialEditText) binding.leftPanel.getChildAt(i).findViewById(ResourceIds.customFieldInput);
                if (!validateField(editText)){
                    return;
                }
                customField.setValue(editText.getText().toString());
            }
            submitCustomFields();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormValid()) {
            setSubmitEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TwoPanelBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // The receiver is registered here before the views are built and unregistered in
        // onDestroy.
        registerBasketReceiver();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), basketReceiver);
        // Drops the pending submit's subscription when the screen is destroyed.
        cancelPendingRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
