/*
 * Edits the building and special-instruction fields of a delivery address passed in through
 * extras, then stores it in the basket on a background thread. populateFields fills the form,
 * moving an option marker out of the stored instructions and into the checkbox. Saving rebuilds
 * the instructions from the text and the checkbox, shows a loading dialog and runs saveAddress.
 * onSaveFinished then closes the screen or shows the error; for an order-volume error it asks
 * BasketOrderHelper to schedule the order, and that outcome comes back through onResult.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.data.BasketManager;
import app.di.DrawableIds;
import app.di.StringIds;
import org.parceler.Parcels;
import app.ui.binding.FormBinding2;
import app.ui.checkout.ProportionalDialogFragment;
import app.util3.AppHelper;
import app.util3.BasketOrderHelper;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.utils.DeliveryOrderResult;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;

public class DeliveryAddressDetailsCheckout extends BaseActivity
        implements TextWatcher, BasketOrderHelper.OrderResultCallback
{
    /**
     * Set in onCreate; every field read and write below goes through it, so none of them may run
     * earlier.
     */
    private FormBinding2 binding;

    /**
     * The building value is read from passwordInput and the instructions from emailInput; a null
     * Editable reads as an empty string.
     */
    private String getBuildingText()
    {
        return binding.passwordInput.getText() != null ? binding.passwordInput.getText().toString() : "";
    }

    private String getInstructionsText()
    {
        return binding.emailInput.getText() != null ? binding.emailInput.getText().toString() : "";
    }

    /**
     * Folds the checkbox into the saved text: checked with no text gives the option text alone,
     * and checked with "Ring twice" fills the format string with "Ring twice" and the option text.
     * Unchecked returns the raw text.
     */
    private String getSpecialInstructionsValue()
    {
        if (binding.rememberCheckBox.isChecked())
        {
            if (getInstructionsText().isEmpty())
            {
                return getString(StringIds.checkedOptionText);
            }
            else
            {
                return String.format(getString(StringIds.instructionsWithOptionFormat), getInstructionsText(), getString(StringIds.checkedOptionText));
            }
        }
        else
        {
            return getInstructionsText();
        }
    }

    /**
     * Runs on the background thread and changes the caller's own object, so afterwards the address
     * that onSaveFinished receives carries id 0.
     */
    private static void saveAddress(DeliveryAddress address)
    {
        //store the address in the basket without its id, then pass the id on in a separate address
        long id = address.getId();
        address.setId(0L);
        BasketManager.getInstance().setDeliveryAddress(address);
        DeliveryAddress historyCopy = new DeliveryAddress();
        historyCopy.setId(id);
        BasketOrderHelper.saveAddressAsync(historyCopy);
    }

    /**
     * The loading dialog is dismissed first in every branch. An order-volume error becomes a
     * scheduling request for the earliest ready time, with this activity as the callback, so the
     * screen stays open until onResult runs. Other errors are shown and the form stays editable.
     */
    private void onSaveFinished(DeliveryAddress address, Exception error)
    {
        LoadingDialog.dismiss();
        if (error != null)
        {
            if (BasketOrderHelper.isOrderVolumeError(error))
            {
                BasketOrderHelper.scheduleOrder(BasketOrderHelper.getEarliestReadyCalendar(), this, new DeliveryOrderResult(true, null, address, null));
            }
            else
            {
                AppHelper.showError(this, error);
            }
        }
        else
        {
            finish();
        }
    }

    private void onSaveClicked(View view)
    {
        saveChanges();
    }

    private void saveChanges()
    {
        // The address is read again from the extras, and the two form values overwrite its fields
        // before the save starts.
        DeliveryAddress deliveryAddress = getDeliveryAddress();
        deliveryAddress.setSpecialInstructions(getSpecialInstructionsValue());
        deliveryAddress.setBuilding(getBuildingText());
        saveInBackground(deliveryAddress);
    }

    private void saveInBackground(DeliveryAddress address)
    {
        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(() -> saveAddress(address), error -> onSaveFinished(address, error));
    }

    /**
     * Does nothing for a null or finishing activity; the address travels under the key that
     * getDeliveryAddress reads back.
     */
    public static void start(Activity activity, DeliveryAddress address)
    {
        if (activity != null && !activity.isFinishing())
        {
            Bundle extras = new Bundle();
            extras.putParcelable("KEY_DELIVERY_ADDRESS", Parcels.wrap(address));
            ActivityNavigator.start(activity, DeliveryAddressDetailsCheckout.class, extras);
        }
    }

    private void populateFields()
    {
        final DeliveryAddress currentAddress = getDeliveryAddress();
        // Without an address there is nothing to edit, so the screen closes and no submit listener
        // is attached.
        if (currentAddress == null)
        {
            finish();
            return;
        }
        String specialInstructions = currentAddress.getSpecialInstructions();
        // A stored literal "null" counts as empty. If the option marker appears, it is cut out and
        // the checkbox is ticked, so "Ring twice" plus the marker shows as "Ring twice" with the
        // box checked.
        if (!TextUtils.isEmpty(specialInstructions) && !specialInstructions.equals("null"))
        {
            if (specialInstructions.contains(getString(StringIds.checkedOptionMarker)))
            {
                specialInstructions = specialInstructions.replace(getString(StringIds.checkedOptionMarker), "");
                binding.rememberCheckBox.setChecked(true);
            }
            else
            {
                binding.rememberCheckBox.setChecked(false);
            }
            binding.emailInput.setText(specialInstructions);
        }
        if (!TextUtils.isEmpty(currentAddress.getBuilding()) && !currentAddress.getBuilding().equals("null"))
        {
            binding.passwordInput.setText(currentAddress.getBuilding());
        }

        binding.submitButton.setOnClickListener(this::onSaveClicked);
    }

    @Override
    protected BaseActivity.ToolbarType getBarType()
    {
        return BaseActivity.ToolbarType.BTT;
    }

    /**
     * A closed result shows the proportional dialog and the screen stays open under it; otherwise
     * the result goes through the throttled, error or finish branch.
     */
    @Override
    public void onResult(DeliveryOrderResult result)
    {
        if (result.isClosed)
        {
            ProportionalDialogFragment dialog = new ProportionalDialogFragment();
            dialog.show(getSupportFragmentManager(), null);
        }
        else if (result.isThrottled)
        {
            ThrottlingDeliveryDialog.start(this, result);
        }
        else if (result.exception != null)
        {
            AppHelper.showError(this, result.exception);
        }
        else
        {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // ignore
    }

    /**
     * Enables submit only when the combined instructions or the building text differ from the
     * stored address; with both unchanged the button is disabled.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        DeliveryAddress currentAddress = getDeliveryAddress();
        boolean isValid = !getSpecialInstructionsValue().equals(currentAddress.getSpecialInstructions()) ||
                !getBuildingText().equals(currentAddress.getBuilding());

        setSubmitEnabled(isValid);
    }

    protected DeliveryAddress getDeliveryAddress()
    {
        Bundle bundle = ActivityNavigator.getExtras(this);
        if (bundle != null)
        {
            return Parcels.unwrap(bundle.getParcelable("KEY_DELIVERY_ADDRESS"));
        }
        else
        {
            return null;
        }
    }

    public void setSubmitEnabled(boolean enabled)
    {
        binding.submitButton.setSelected(enabled);
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = FormBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after the content view is set, since it reads the form and may finish the activity.
        populateFields();
        binding.toolbar.setNavigationIcon(DrawableIds.navigationIcon);
    }
}
