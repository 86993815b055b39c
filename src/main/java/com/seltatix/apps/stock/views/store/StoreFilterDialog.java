package com.seltatix.apps.stock.views.store;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.di.StringIds;

/**
 * Store list filter: one switch, "only stores that take mobile orders". Apply hands the new state
 * to the listener, cancel leaves it as it was.
 */
public class StoreFilterDialog extends DialogFragment {

    public interface OnFilterChangedListener {
        void onFilterChanged(boolean filterEnabled);
    }

    public interface StoreFilterListener extends OnFilterChangedListener {
    }

    private OnFilterChangedListener listener;
    private boolean filterEnabled;

    /**
     * The listener is kept in a field, so a dialog the framework recreates has none and only
     * closes.
     */
    public static StoreFilterDialog show(FragmentManager manager, OnFilterChangedListener listener, boolean filterEnabled) {
        StoreFilterDialog dialog = new StoreFilterDialog();
        dialog.listener = listener;
        dialog.filterEnabled = filterEnabled;
        dialog.show(manager, "StoreFilterDialog");
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean[] checked = {filterEnabled};
        return new AlertDialog.Builder(requireContext())
                .setTitle(StringIds.storeFilterTitle)
                .setMultiChoiceItems(new CharSequence[]{getString(StringIds.storeFilterMobileOrder)}, checked,
                        (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(StringIds.storeFilterApply, (dialog, which) -> {
                    if (listener != null) {
                        listener.onFilterChanged(checked[0]);
                    }
                })
                .setNegativeButton(StringIds.storeFilterCancel, null)
                .create();
    }
}
