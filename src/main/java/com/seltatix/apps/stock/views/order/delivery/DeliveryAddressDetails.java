/*
 * Shows one delivery address with its store, both passed as Parceler-wrapped extras, and lets the
 * user add building details, free-text instructions and a no-contact checkbox. Saving compares the
 * edited fields with the address, clears its id if anything changed, checks that the store is
 * available and supports order ahead, and selects the store after confirmStoreChange. The
 * selection result then leads to a dialog, a retry prompt, or saving the address and moving on to
 * the menu or basket. The extras are unwrapped again on every access rather than held in fields.
 */
package com.seltatix.apps.stock.views.order.delivery;

import ui.dialog.LoadingDialog;
import ui.dialog.BaseActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.utils.DeliveryOrderResult;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;
import com.seltatix.olosdk.Exception.OloTransferException;

import app.data.BasketManager;

import app.analytics2.AnalyticsTracker;

import app.ui.checkout.ProportionalDialogFragment;

import ui.helpers.ActivityNavigator;
import ui.helpers.DialogUtils;

import app.di.StringIds;

import app.ui.binding.FormBinding;

import org.parceler.Parcels;

import app.util3.AppHelper;
import app.util3.BasketOrderHelper;

import app.model.types.FulfillmentType;

public class DeliveryAddressDetails extends BaseActivity implements TextWatcher {

    private FormBinding binding;

    /**
     * Stores that are unavailable or lack order ahead get a message and nothing is submitted;
     * otherwise the user confirms the store change before confirmStore runs.
     */
    private void validateAndSubmit(Store store, DeliveryAddress address) {
        if (!store.isAvailable() || !store.isSupportingOrderAhead()) {
            DialogUtils.showMessage(this, getString(StringIds.OLO_NO_ORDER_AHEAD));
        } else {
            BasketOrderHelper.confirmStoreChange(this, store, () -> confirmStore(store, address));
        }
    }

    /**
     * Retry path after a basket transfer failure: the basket is emptied and the store from the
     * response is selected with Dispatch fulfilment.
     */
    private void submitAddress(Store store, DeliveryAddress address) {
        BasketManager.getInstance().clear();
        BasketOrderHelper.selectStore(store, FulfillmentType.Dispatch, address, this::handleOrderResult);
    }

    /**
     * Reads emailInput, which this screen uses for the building text; a null Editable gives an
     * empty string.
     */
    private String getBuildingText() {
        return binding.emailInput.getText() != null ? binding.emailInput.getText().toString() : "";
    }

    /**
     * Reads nameInput, which holds the free-text instructions.
     */
    private String getSpecialInstructionsText() {
        return binding.nameInput.getText() != null ? binding.nameInput.getText().toString() : "";
    }

    /**
     * With the checkbox set, empty text gives just the contact text, and otherwise both are joined
     * through the ADDRESS_SEPARATE_FREETEXT format. With the box cleared, the typed text is used
     * as is. Example: "Gate 4" with the box checked formats "Gate 4" together with the contact
     * text.
     */
    private String buildSpecialInstructions() {
        String instructions;
        if (binding.checkbox.isChecked()) {
            if (getSpecialInstructionsText().isEmpty()) {
                instructions = getString(StringIds.ADDRESS_CONTACT_FREETEXT);
            } else {
                instructions = String.format(getString(StringIds.ADDRESS_SEPARATE_FREETEXT),
                        getSpecialInstructionsText(), getString(StringIds.ADDRESS_CONTACT_FREETEXT));
            }
        } else {
            instructions = getSpecialInstructionsText();
        }
        return instructions;
    }

    /**
     * Shows the loading dialog that handleOrderResult hides, and selects with
     * BasketOrderHelper.defaultDeliveryMode while keeping the basket.
     */
    private void confirmStore(Store store, DeliveryAddress address) {
        LoadingDialog.show(this);
        BasketOrderHelper.selectStore(store, BasketOrderHelper.defaultDeliveryMode, address, this::handleOrderResult);
    }

    private void onResponseRetry(DeliveryOrderResult response, DialogInterface dialogInterface, int i) {
        submitAddress(response.newStore, response.address);
    }

    private void onBackClicked(View view) {
        AnalyticsTracker.getInstance().logCloseDeliveryDetails();
        onBackPressed();
    }

    private void onSaveClicked(View view) {
        saveAddress();
    }

    /**
     * Opens the new order screen for getStore() when the entry point is OrderHome, and otherwise
     * opens the basket.
     */
    private void proceedToOrder(Store store) {
        if (getOrderSource() == BasketOrderHelper.OrderEntryPoint.OrderHome) {
            NewOrderActivity.Companion.open(this, getStore());
        } else {
            BasketActivity.start(this);
        }
    }

    /**
     * Handle response from the api if the address was set successfully or not
     */
    private void handleOrderResult(DeliveryOrderResult response) {
        LoadingDialog.hide();
        BasketManager.getInstance().getBasket().setStoreConfirmed(true);
        // Same branch order as the store list screen: a closed or throttled store wins over
        // success.
        if (response.isClosed) {
            new ProportionalDialogFragment().show(getSupportFragmentManager(), null);
        } else if (response.isThrottled) {
            ThrottlingDeliveryDialog.start(this, response);
        } else if (response.success) {
            // On success, the address from the extras is saved asynchronously before moving on,
            // whether or not items were left out of the transfer.
            BasketOrderHelper.saveAddressAsync(getDeliveryAddress());
            if (response.itemsNotTransferred == null || response.itemsNotTransferred.length == 0) {
                proceedToOrder(getStore());
            } else {
                BasketOrderHelper.confirmUnavailableItems(this, response.itemsNotTransferred, this::proceedToOrder);
            }
        } else if (response.exception != null && response.exception instanceof OloTransferException) { //exception for basket transfer
            DialogUtils.showTwoButtonDialog(this, getString(StringIds.OLO_UPDATE_ERROR_MESSAGE), null,
                    getString(StringIds.OLO_RETRY), (dialogInterface, i) -> onResponseRetry(response, dialogInterface, i), getString(StringIds.COMMON_CANCEL), null, true);
        } else {
            if (response.exception != null) {
                AppHelper.showError(this, response.exception);
            }
        }
    }

    /**
     * If user has changed either the building or instruction, then a new instance/id must be provided
     */
    private void saveAddress() {
        AnalyticsTracker.getInstance().logSaveDeliveryDetails();
        DeliveryAddress address = getDeliveryAddress();
        boolean shouldFetchNewId = false;
        // Compared null-aware: a null stored value counts as changed only if the new text is
        // non-empty. Example: stored building null with an empty field leaves it alone, while
        // stored "A" and field "B" sets "B" and flags a change.
        if (address.getSpecialInstructions() == null ? !TextUtils.isEmpty(buildSpecialInstructions()) :
                !address.getSpecialInstructions().equals(buildSpecialInstructions())) {
            address.setSpecialInstructions(buildSpecialInstructions());
            shouldFetchNewId = true;
        }

        if (address.getBuilding() == null ? !TextUtils.isEmpty(getBuildingText()) :
                !address.getBuilding().equals(getBuildingText())) {
            address.setBuilding(getBuildingText());
            shouldFetchNewId = true;
        }

        // Id 0 marks the edited address as needing a new id; an unchanged address keeps its id.
        if (address.getId() != 0 && shouldFetchNewId) {
            address.setId(0);
        }

        validateAndSubmit(getStore(), address);
    }

    /**
     * Ignores calls from a missing or finishing activity; the address and store are wrapped with
     * Parceler, and the entry point goes by enum name under its own key.
     */
    public static void start(Activity from, DeliveryAddress address, Store selectedStore, BasketOrderHelper.OrderEntryPoint orderSource) {
        if (from == null || from.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DELIVERY_ADDRESS", Parcels.wrap(address));
        bundle.putParcelable("KEY_DELIVERY_STORE", Parcels.wrap(selectedStore));
        bundle.putString("KEY_DELIVERY_FROM_SCREEN", orderSource.name());
        ActivityNavigator.open(from, DeliveryAddressDetails.class, bundle);
    }

    private void bindAddress() {
        DeliveryAddress address = getDeliveryAddress();
        // Without both extras there is nothing to show, so the screen closes itself.
        if (address == null || getStore() == null) {
            finish();
            return;
        }

        String instructions = address.getSpecialInstructions();
        // The literal string "null" is treated like having no instructions, as is an empty value.
        if (!TextUtils.isEmpty(instructions) && !instructions.equals("null")) {

            //the no-contact text is removed from the instructions and shown by the checkbox instead
            if (instructions.contains(getString(StringIds.ADDRESS_ALLOW_NO_CONTACT))) {
                // Removes every occurrence of the no-contact text, so the text field shows only
                // the remaining instructions.
                instructions = instructions.replace(getString(StringIds.ADDRESS_ALLOW_NO_CONTACT), "");
                binding.checkbox.setChecked(true);
            } else {
                binding.checkbox.setChecked(false);
            }
            binding.nameInput.setText(instructions);
        }

        // Same empty and "null" guard as for the instructions.
        if (!TextUtils.isEmpty(address.getBuilding()) && !address.getBuilding().equals("null")) {
            binding.emailInput.setText(address.getBuilding());
        }

        if (address.getStreetAddress() != null) {
            binding.errorText.setText(address.getStreetAddress());
        }

        // Fills the ADDRESS_SPECIFY_DELIVERY format with the city, then the zip code.
        binding.helperText.setText(String.format(getString(StringIds.ADDRESS_SPECIFY_DELIVERY), address.getCity(),
                address.getZipCode()));

        binding.label.setOnClickListener((View v) -> onBackClicked(v));
        binding.submitButton.setOnClickListener((View v) -> onSaveClicked(v));
    }

    @Override
    protected BaseActivity.ToolbarType getToolbarType() {
        return BaseActivity.ToolbarType.BTT;
    }

    protected DeliveryAddress getDeliveryAddress() {
        Bundle bundle = ActivityNavigator.getIntentExtras(this);
        // Returns null when the activity has no extras.
        return (bundle != null) ? (DeliveryAddress) Parcels.unwrap(bundle.getParcelable("KEY_DELIVERY_ADDRESS")) : null;
    }

    protected Store getStore() {
        Bundle bundle = ActivityNavigator.getIntentExtras(this);
        return (bundle != null) ? (Store) Parcels.unwrap(bundle.getParcelable("KEY_DELIVERY_STORE")) : null;
    }

    protected BasketOrderHelper.OrderEntryPoint getOrderSource() {
        Bundle bundle = ActivityNavigator.getIntentExtras(this);
        if (bundle != null) {
            // The extra must hold an OrderEntryPoint name, as written by start under
            // KEY_DELIVERY_FROM_SCREEN; with no extras it defaults to OrderHome.
            return BasketOrderHelper.OrderEntryPoint.valueOf(bundle.getString("KEY_DELIVERY_FROM_SCREEN"));
        } else {
            return BasketOrderHelper.OrderEntryPoint.OrderHome;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data under code 8890 carries an order result to handle.
        if (requestCode == 8890
                && resultCode == Activity.RESULT_OK && data != null) {
            DeliveryOrderResult result = (DeliveryOrderResult) Parcels.unwrap(data.getParcelableExtra("KEY_ORDER_RESULT"));
            if (result != null) {
                handleOrderResult(result);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // bindAddress may finish the activity when an extra is missing, so nothing added after it
        // should assume the screen stays open.
        bindAddress();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
