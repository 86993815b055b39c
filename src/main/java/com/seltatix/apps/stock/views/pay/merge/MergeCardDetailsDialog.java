/*
 * Dialog shown before a merge. It either opens the progress dialog with its own arguments or
 * returns to the activity's bottom sheet. Its width is 90% of the base width, so a base of 1000
 * gives 900.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;

public class MergeCardDetailsDialog extends BaseDialogFragment {

    private View rootView;

    @Override
    protected int getDialogWidth() {
        return (int) (super.getDialogWidth()* 0.9);
    }

    @OnClick
    void continueButtonPressed() {
        // Passes the same arguments bundle on. The progress dialog reads cardNumber and pinCode
        // from it.
        MergeCardProgressDialog.launch(getActivity(), getArguments());
        dismissAllowingStateLoss();
    }

    @OnClick
    void cancelButtonPressed() {
        MergeCardActivity activity = (MergeCardActivity) getActivity();
        // With no activity attached, nothing happens and the dialog stays open.
        if (activity != null) {
            activity.showBottomSheet();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_merge_card_details, container);
        // Binding after inflation connects the continueButton and cancel views to the handlers
        // above.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
