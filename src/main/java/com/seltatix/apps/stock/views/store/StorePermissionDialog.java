/*
 * A two-button location permission dialog that reports the tapped button to one of three listener
 * styles. Both static show overloads adapt their listener type into PermissionDialogListener,
 * which is the only listener the dialog itself calls. The dialog logs that it was shown when its
 * view is created. Each button calls its listener method first, then dismisses the dialog, then
 * logs an analytics event.
 */
package com.seltatix.apps.stock.views.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.analytics2.AnalyticsTracker;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;
import app.ui.binding.RoundKornerLayoutBinding;

public class StorePermissionDialog extends BaseDialogFragment {

    /**
     * Internal callback pair: onDeclined is reached from firstButton and onAccepted from
     * secondButton.
     */
    public interface PermissionDialogListener {
        void onDeclined();

        void onAccepted();
    }

    /**
     * Listener of the store home screen. The button that logs "allow" (notifyDeclined) reaches
     * onPermissionDenied, which asks for the permission; the other reaches onPermissionGranted.
     */
    public interface Listener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Listener of the store search screen: the "allow" button reaches onPermissionAccepted, which
     * asks for the permission; the other reaches onPermissionDeclined.
     */
    public interface StorePermissionListener {
        void onPermissionAccepted();

        void onPermissionDeclined();
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private RoundKornerLayoutBinding binding;
    /**
     * Set only by show and not saved in the fragment's arguments, so a dialog the system recreates
     * has no listener; both notify methods check for null.
     */
    private PermissionDialogListener listener;

    /**
     * The listener is assigned before show so that a click can always reach it; the fragment tag
     * is the fixed string "StorePermissionDialog".
     */
    public static DialogFragment show(FragmentManager manager, PermissionDialogListener listener) {
        StorePermissionDialog dialogFragment = new StorePermissionDialog();
        dialogFragment.listener = listener;
        dialogFragment.show(manager, "StorePermissionDialog");
        return dialogFragment;
    }

    /**
     * Maps onDeclined to onPermissionDenied and onAccepted to onPermissionGranted; the anonymous
     * class captures the listener, which must be effectively final.
     */
    public static DialogFragment show(FragmentManager manager, Listener listener) {
        return show(manager, new PermissionDialogListener() {
            @Override
            public void onDeclined() {
                listener.onPermissionDenied();
            }

            @Override
            public void onAccepted() {
                listener.onPermissionGranted();
            }
        });
    }

    /**
     * Maps onDeclined (firstButton) to onPermissionAccepted and onAccepted (secondButton) to
     * onPermissionDeclined.
     */
    public static DialogFragment showPermissionDialog(FragmentManager manager, StorePermissionListener listener) {
        return show(manager, new PermissionDialogListener() {
            @Override
            public void onDeclined() {
                listener.onPermissionAccepted();
            }

            @Override
            public void onAccepted() {
                listener.onPermissionDeclined();
            }
        });
    }

    @Override
    protected int getDialogHeight() {
        // Height follows the content; only the width is sized from the base class.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RoundKornerLayoutBinding.inflate(inflater, container, false);
        // secondButton leads to notifyAccepted and firstButton leads to notifyDeclined.
        binding.secondButton.setOnClickListener(this::onAcceptClick);
        binding.firstButton.setOnClickListener(this::onDeclineClick);
        return binding.getRoot();
    }

    private void onAcceptClick(View view) {
        notifyAccepted();
    }

    private void onDeclineClick(View view) {
        notifyDeclined();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the dialog keeps no references to a destroyed view.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap outside the dialog does not close it, so a touch there cannot end the dialog
        // without a listener call.
        getDialog().setCanceledOnTouchOutside(false);
        // Runs on every view creation, so a recreated dialog logs this event again.
        AnalyticsTracker.getInstance().logLocationServicesModalShown();
    }

    @Override
    protected int getDialogWidth() {
        // Takes 90% of the base width, truncated to an int; for example, a base width of 1000 px
        // gives 900 px.
        return (int) (super.getDialogWidth() * 0.9);
    }

    /**
     * Calls the listener before dismissing. dismissAllowingStateLoss still works after the host
     * has saved its state. This path logs the "allow" event.
     */
    void notifyDeclined() {
        if(listener != null){
            listener.onDeclined();
        }
        dismissAllowingStateLoss();
        AnalyticsTracker.getInstance().logLocationServicesModalAllow();
    }

    /**
     * Same order as notifyDeclined, but this path logs the "no" event.
     */
    void notifyAccepted() {
        if(listener!=null){
            listener.onAccepted();
        }
        dismissAllowingStateLoss();
        AnalyticsTracker.getInstance().logLocationServicesModalNo();
    }
}
