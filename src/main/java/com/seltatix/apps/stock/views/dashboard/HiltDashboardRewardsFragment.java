/*
 * Base for DashboardRewardsFragment that ties Hilt injection to the fragment lifecycle. When
 * attached it builds, once, a ContextWrapper around the host context that knows the fragment's
 * component, then injects the fragment through RewardsDetailInjector.injectDashboardRewards,
 * guarded so this happens only once. getContext and onGetLayoutInflater expose wrapped contexts so
 * lookups and inflated views use that component, and ViewModels come from Hilt's fragment factory.
 * Each onAttach overload runs the same setup, and the Activity one also rejects reattachment to
 * another activity.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import rewards2.RewardsDetailInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDashboardRewardsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    // Lazy component variable
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper baseContext;
    /**
     * Read from a Hilt flag in initBaseContext; when true, getContext no longer returns null while
     * detached.
     */
    private boolean contextCheckDisabled;

    /**
     * Passes the layout id to Fragment, which inflates the view from it.
     */
    HiltDashboardRewardsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached instead of handing out the existing wrapper, unless the flag
        // turns this check off.
        if (super.getContext() == null && !contextCheckDisabled) {
        return null;
    }
        initBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private final Object componentManagerLock = new Object();
    /**
     * Volatile field plus lock: the second null check inside the lock keeps two threads from each
     * creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initBaseContext() {
        // Built once on first use and kept across reattachment, which onAttach(Activity) relies on
        // when it compares activities.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean injected = false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initBaseContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a context wrapped for this fragment, so inflated views can reach
        // its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    protected void injectFragment() {
        if (!injected) {
            // Marked before injecting so injection runs only once.
            injected = true;
            ((RewardsDetailInjector) this.generatedComponent()).injectDashboardRewards((DashboardRewardsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes on the first attach, when baseContext is null; afterwards it fails with this
        // message if the wrapper's activity differs from the new one.
        dagger.hilt.internal.Preconditions.checkState(
            baseContext == null
            || FragmentComponentManager.findActivity(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        initBaseContext();
        injectFragment();
    }
}
