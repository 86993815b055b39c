/*
 * Bottom sheet that shows a store name as its title, with two footer buttons. newInstance puts the
 * name into the fragment arguments and the listener into a plain field. onCreateView binds the
 * views and logs that the sheet was shown. Each button click notifies the listener if one is set,
 * logs the choice and dismisses the sheet.
 */
package com.seltatix.apps.stock.views.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics2.AnalyticsTracker;
import dialogs.BaseBottomSheetFragment;
import app.ui.binding.RoundKornerBinding;

public class StoreOptionsDialogFragment extends BaseBottomSheetFragment {
    /**
     * Prefixed with the class name so the key does not clash with other argument keys.
     */
    private static final String STORE_NAME_ARG = StoreOptionsDialogFragment.class.getSimpleName() + ".Store_name";

    /**
     * Held only in memory, not in the arguments, so a fragment recreated by the system has no
     * listener; the click handlers check for null.
     */
    private StoreOptionsListener listener;

    public interface StoreOptionsListener {
        void onOptionOneSelected();

        void onOptionTwoSelected();
    }

    private RoundKornerBinding binding;

    public static StoreOptionsDialogFragment newInstance(String storeName, StoreOptionsListener listener) {
        StoreOptionsDialogFragment dialogFragment = new StoreOptionsDialogFragment();
        dialogFragment.setListener(listener);
        Bundle args = new Bundle();
        args.putString(STORE_NAME_ARG, storeName);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    private String getStoreName() {
        final Bundle args = getArguments();
        if (args != null) {
            // Missing arguments and a missing key both give an empty title.
            return args.getString(STORE_NAME_ARG, "");
        }
        return "";
    }

    private void setupViews() {
        binding.titleView.setText(getStoreName());
        binding.footerMeViewButton.setOnClickListener(this::onOptionOneClicked);
        binding.footerMemberButton.setOnClickListener(this::onOptionTwoClicked);
    }

    private void onOptionOneClicked(View v) {
        if (listener != null) {
            listener.onOptionTwoSelected();
        }
        AnalyticsTracker.getInstance().logConfirmCoffeebarSelectChange();
        // Dismisses even if the host state has already been saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    private void onOptionTwoClicked(View v) {
        if (listener != null) {
            listener.onOptionOneSelected();
        }
        AnalyticsTracker.getInstance().logConfirmCoffeebarSelectConfirm();
        dismissAllowingStateLoss();
    }

    private void setListener(StoreOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // Ninety percent of the base width, truncated by the cast: a 1000-pixel base gives 900,
        // and a 1001-pixel base also gives 900.
        return (int) (super.getDialogWidth() * 0.9);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RoundKornerBinding.inflate(getLayoutInflater(), container, false);
        setupViews();
        AnalyticsTracker.getInstance().logConfirmCoffeebarShown();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment lives on, so the binding is dropped to
        // release the old views.
        binding = null;
    }
}
