/*
 * Shows a surcharge's title and note in an alert dialog with one OK button that closes it. The
 * caller passes the SurchargeInfo through setSurchargeInfo before the dialog is created.
 * onCreateDialog reads it once, so later changes do not reach a dialog that is already built.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.basket.SurchargeInfo;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class SurchargesInfoDialog extends DialogFragment {
    /**
     * Not saved to arguments or instance state, so a fragment recreated by the system has it null
     * and shows the layout's own texts.
     */
    SurchargeInfo surchargeInfo;

    @BindView(R.id.okButton)
    DrabeLioButton mOkButton;

    @BindView(R.id.fee_title)
    TextView feeTitle;

    @BindView(R.id.fee_body)
    TextView feeBody;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_surcharges_info, null);
        // Binding must come before any use of mOkButton, feeTitle or feeBody.
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both the info and its surcharge must be present; if either is null, neither text is set,
        // so a title never shows without its note.
        if (surchargeInfo != null) {
            if (surchargeInfo.getSurcharge() != null) {
                feeTitle.setText(surchargeInfo.getTitle());
                feeBody.setText(surchargeInfo.getSurcharge().getNote());
            }
        }
        return builder.create();
    }


    public void setSurchargeInfo(SurchargeInfo surchargeInfo) {
        this.surchargeInfo = surchargeInfo;
    }
}
