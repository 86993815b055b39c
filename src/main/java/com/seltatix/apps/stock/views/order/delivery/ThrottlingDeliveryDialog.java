/*
 * Shows a one-button window for a throttled order and hands back the DeliveryOrderResult it was
 * opened with. start and startFromFragment both put the optional result under KEY_ORDER_RESULT and
 * use request code 8890. Retry and back both end in finishWithResult, which returns the result
 * with isThrottled cleared.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.parceler.Parcels;
import app.ui.binding.CardBinding2;
import com.seltatix.apps.stock.utils.DeliveryOrderResult;
import ui.helpers.ActivityNavigator;

public class ThrottlingDeliveryDialog extends AppCompatActivity
{
    private CardBinding2 binding;

    private void onRetryClicked(View view)
    {
        finishWithResult();
    }

    /**
     * A null result is allowed; the key is then absent and finishWithResult returns an empty
     * intent.
     */
    public static void start(Activity activity, DeliveryOrderResult error)
    {
        if (activity != null && !activity.isFinishing())
        {
            Bundle extras = new Bundle();
            if (error != null)
            {
                extras.putParcelable("KEY_ORDER_RESULT", Parcels.wrap(error));
            }
            ActivityNavigator.startForResult(activity, ThrottlingDeliveryDialog.class, extras, 8890);
        }
    }

    public static void startFromFragment(Fragment fragment, DeliveryOrderResult error)
    {
        if (fragment != null && fragment.isAdded())
        {
            Bundle extras = new Bundle();
            if (error != null)
            {
                extras.putParcelable("KEY_ORDER_RESULT", Parcels.wrap(error));
            }

            Intent intent = new Intent(fragment.getActivity(), ThrottlingDeliveryDialog.class);
            // If an instance is already in the task, the activities above it are cleared and that
            // instance is reused rather than a second one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(extras);
            fragment.startActivityForResult(intent, 8890);
        }
    }

    /**
     * Back takes the same path as retry, so the caller receives RESULT_OK either way.
     */
    @Override
    public void onBackPressed()
    {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = CardBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.actionButton.setOnClickListener(this::onRetryClicked);
    }

    protected DeliveryOrderResult getOrderResult()
    {
        Bundle bundle = ActivityNavigator.getExtras(this);
        if (bundle != null)
        {
            return Parcels.unwrap(bundle.getParcelable("KEY_ORDER_RESULT"));
        }
        else
        {
            return null;
        }
    }

    public void finishWithResult()
    {
        Intent data = new Intent();
        DeliveryOrderResult error = getOrderResult();
        if (error != null)
        {
            // With the flag cleared, a handler that branches on isThrottled, as onResult in
            // DeliveryAddressDetailsCheckout does, takes a different branch instead of reopening
            // this dialog.
            error.isThrottled = false;
            data.putExtra("KEY_ORDER_RESULT", Parcels.wrap(error));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
