/*
 * Error dialog shown when a transfer fails. Try again returns to the activity's bottom sheet, and
 * cancel sends a back press to the host activity. launch does nothing when the activity is null or
 * when showing throws IllegalStateException, so callers need no checks of their own.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;

public class TransferErrorDialog extends BaseDialogFragment {

    private View rootView;

    @Override
    protected int getDialogWidth() {
        // Takes 90% of the base width and truncates it, so a base of 800 gives 720.
        return (int) (super.getDialogWidth()* 0.9);
    }

    public static void launch(FragmentActivity activity) {
        if(activity ==null){
            return;
        }
        try {
            new TransferErrorDialog()
                    .show(activity.getSupportFragmentManager(), "TransferErrorDialog");

        } catch (IllegalStateException e) {
            // The fragment manager can no longer show the dialog; it is skipped
        }
    }

    @OnClick
    void tryAgainButtonPressed() {
        MergeCardActivity activity = (MergeCardActivity) getActivity();
        // The dialog is dismissed only when an activity is attached. Try again does not restart
        // the merge itself. It reopens the bottom sheet.
        if (activity != null) {
            activity.showBottomSheet();
            dismissAllowingStateLoss();
        }
    }

    @OnClick
    void cancelButtonPressed() {
        // Unlike try again, this does not dismiss the dialog directly. What closes is left to the
        // activity's back handling.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transfer_error, container);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
