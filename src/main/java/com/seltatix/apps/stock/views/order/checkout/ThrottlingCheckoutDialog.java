/*
 * Shows the fixed dialog_throttling_checkout layout in an alert dialog. Its only control, the
 * cancel-order button, just dismisses the dialog. The height and width are BaseDialogFragment's
 * defaults scaled down.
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

public class ThrottlingCheckoutDialog extends BaseDialogFragment {
    @BindView(R.id.cancelOrderButton)
    DrabeLioButton mCancelOrderButton;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_throttling_checkout, null);
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(view);
        mCancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; no result or callback is passed back to the caller.
                dismiss();
            }
        });
        return builder.create();
    }


    @Override
    protected int getDialogHeight() {
        // 60% of the base height, truncated by the cast: a base of 1000 gives 600, and 1001 gives
        // 600.6, which becomes 600.
        return (int) (super.getDialogHeight() * 0.6f);
    }

    @Override
    protected int getDialogWidth() {
        // 90% of the base width, truncated toward zero: a base of 1080 gives 972.
        return (int) (super.getDialogWidth() * 0.9);
    }
}
