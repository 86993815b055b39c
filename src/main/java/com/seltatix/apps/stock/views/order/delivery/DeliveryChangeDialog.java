/*
 * Shows the basket's current delivery address in a full-width window and returns the user's choice
 * to the caller. Changing the address and switching to pickup each finish with RESULT_OK and a
 * true boolean extra under its own key. Cancelling goes through onBackPressed and sets no result.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.data.BasketManager;
import app.ui.binding.ProfileFormBinding;
import app.util3.BasketOrderHelper;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import ui.helpers.ActivityNavigator;

public class DeliveryChangeDialog extends AppCompatActivity
{
    private ProfileFormBinding binding;

    /**
     * The texts and all three click listeners are set only when the basket and its delivery
     * address both exist; otherwise the buttons have no handlers.
     */
    private void populateAddress()
    {
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket != null && basket.deliveryAddress != null)
        {
            binding.firstText.setText(BasketOrderHelper.formatStreetBuilding(basket.getDeliveryAddress()));
            binding.secondText.setText(BasketOrderHelper.formatCityZip(basket.getDeliveryAddress()));
            binding.actionButton.setOnClickListener(this::onChangeAddressClicked);
            binding.secondaryButton.setOnClickListener(this::onSwitchToPickupClicked);
            binding.avatar.setOnClickListener(this::onCancelClicked);
        }
    }

    /**
     * Skips a null or finishing activity and otherwise starts this screen for a result with
     * request code 8889.
     */
    public static void start(Activity activity)
    {
        if (activity != null && !activity.isFinishing())
        {
            ActivityNavigator.startForResult(activity, DeliveryChangeDialog.class, null, 8889);
        }
    }

    private void onChangeAddressClicked(View view)
    {
        returnChangeAddress();
    }

    private void onSwitchToPickupClicked(View view)
    {
        returnSwitchToPickup();
    }

    private void onCancelClicked(View view)
    {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ProfileFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sizes the window to full width and content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        populateAddress();
    }

    public void returnChangeAddress()
    {
        Intent data = new Intent();
        data.putExtra("KEY_CHANGE_ADDRESS", true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * No result is set here, so the caller sees neither KEY_CHANGE_ADDRESS nor
     * KEY_SWITCH_TO_PICKUP.
     */
    public void goBack()
    {
        onBackPressed();
    }

    public void returnSwitchToPickup()
    {
        Intent data = new Intent();
        data.putExtra("KEY_SWITCH_TO_PICKUP", true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
