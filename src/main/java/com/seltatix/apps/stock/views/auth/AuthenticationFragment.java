/*
 * Shows a card with three buttons that lead to sign-up, log-in or ordering as a guest. Each action
 * first checks for a network connection and, when there is none, shows the wireless settings
 * dialog instead of navigating. The guest path reopens the order screen for the saved basket's
 * store when that basket holds products, and opens the store list otherwise.
 */
package com.seltatix.apps.stock.views.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.store.StoresActivity;

import app.analytics2.AnalyticsTracker;
import app.ui.binding.ActionCardBinding;
import app.data.BasketManager;
import ui.helpers.ActivityNavigator;
import app.util3.AppHelper;
import app.util3.NetworkUtils;

public class AuthenticationFragment extends Fragment {

    private void onSignUpClicked(View v) {
        openSignUp();
    }

    private void onLogInClicked(View v) {
        openLogIn();
    }

    private void onOrderClicked(View v) {
        openBasketOrStores();
    }

    private void openSignUp() {
        // The event is logged before the connectivity check, so it is recorded even when the user
        // is offline.
        AnalyticsTracker.getInstance().logCreateAccountCta();
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            AppHelper.showWirelessSettingsDialog(requireActivity());
        } else {
            ActivityNavigator.start(requireActivity(), SignUpActivity.class);
        }
    }

    private void openLogIn() {
        AnalyticsTracker.getInstance().logSignInCta();
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            AppHelper.showWirelessSettingsDialog(requireActivity());
        } else {
            ActivityNavigator.start(requireActivity(), LogInActivity.class);
        }
    }

    private void openBasketOrStores() {
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            AppHelper.showWirelessSettingsDialog(requireActivity());
        } else {
            Basket basket = BasketManager.getInstance().getBasket();
            // All three conditions are needed to reopen the order screen; a basket that has a
            // store but zero products still leads to the store list.
            if (basket != null && basket.store != null && basket.getTotalProductsCount() > 0) {
                NewOrderActivity.Companion.open(requireActivity(), basket.store);
            } else {
                ActivityNavigator.start(requireActivity(), StoresActivity.class);
            }

            // Logged only on the online path, whichever of the two screens was opened.
            AnalyticsTracker.getInstance().logGuestOrder();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root view and the framework
        // adds it to the container.
        ActionCardBinding binding = ActionCardBinding.inflate(inflater, container, false);
        binding.tertiaryButton.setOnClickListener(this::onSignUpClicked);
        binding.secondaryButton.setOnClickListener(this::onLogInClicked);
        binding.primaryButton.setOnClickListener(this::onOrderClicked);
        return binding.getRoot();
    }
}
