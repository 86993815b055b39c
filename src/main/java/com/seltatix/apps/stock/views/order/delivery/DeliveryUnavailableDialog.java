/*
 * Presents two buttons in a full-width, content-high window and reports which one was pressed.
 * Both finish with RESULT_OK and carry KEY_SWITCH_PICKUP, false for the action button and true for
 * the secondary button.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ItemCardBinding;
import ui.helpers.ActivityNavigator;

public class DeliveryUnavailableDialog extends AppCompatActivity
{
    private void onDismissClicked(View view)
    {
        finishWithoutPickup();
    }

    private void onSwitchPickupClicked(View view)
    {
        finishWithPickup();
    }

    /**
     * Does nothing for a null or finishing activity; otherwise opens for a result with request
     * code 8888.
     */
    public static void start(Activity activity)
    {
        if (activity != null && !activity.isFinishing())
        {
            ActivityNavigator.startForResult(activity, DeliveryUnavailableDialog.class, null, 8888);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ItemCardBinding binding = ItemCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.actionButton.setOnClickListener(this::onDismissClicked);
        binding.secondaryButton.setOnClickListener(this::onSwitchPickupClicked);
    }

    /**
     * Both finish methods send the same key, so the caller has to read its value, not its
     * presence, to tell them apart.
     */
    public void finishWithoutPickup()
    {
        Intent data = new Intent();
        data.putExtra("KEY_SWITCH_PICKUP", false);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public void finishWithPickup()
    {
        Intent data = new Intent();
        data.putExtra("KEY_SWITCH_PICKUP", true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
