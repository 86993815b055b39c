/*
 * Shows a throttling notice from the dialog_throttling_submit layout with a cancel-order button
 * that only dismisses it. The size is relative to BaseDialogFragment's defaults. An order ready
 * time may arrive in the fragment arguments under the key
 * "ThrottlingSubmitDialog.order_ready_time".
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;

public class ThrottlingSubmitDialog extends BaseDialogFragment {
    @BindView(R.id.cancelOrderButton)
    DrabeLioButton mCancelOrderButton;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_throttling_submit, null);
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(view);
        mCancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getArguments() is null when no arguments were set, so the check avoids dereferencing
        // null.
        if (getArguments() != null) {
            // The ready time is read but not shown
            getArguments().getString("ThrottlingSubmitDialog.order_ready_time", "");
        }
        return builder.create();
    }


    @Override
    protected int getDialogHeight() {
        // Base height times 0.6, truncated: a base of 800 becomes 480.
        return (int) (super.getDialogHeight() * 0.6f);
    }

    @Override
    protected int getDialogWidth() {
        // Base width times 0.9, truncated: a base of 720 becomes 648.
        return (int) (super.getDialogWidth() * 0.9);
    }
}
