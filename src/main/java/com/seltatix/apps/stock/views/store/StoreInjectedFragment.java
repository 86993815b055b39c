/*
 * Layers a second Hilt hook over StoreSelectionFragment for StoreListFragment: it wraps the
 * context again and overrides inject so the component injects through
 * ProfileInjector.injectStoreList instead of the parent's store-selection injection. Its onAttach
 * overloads first run the parent's attach, which already dispatches to this inject, then call
 * inject themselves, so the injected3 flag is what keeps injection to one run.
 */
package com.seltatix.apps.stock.views.store;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import profile.ProfileInjector;

abstract class StoreInjectedFragment extends StoreSelectionFragment {
    private ContextWrapper contextWrapper2;
    private boolean contextChecked2;
    private boolean injected3 = false;

    private void ensureComponentManager() {
        if (contextWrapper2 == null) {
            // super.getContext() here is HiltFragmentBase's wrapper, so this wrapper wraps that
            // one.
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextChecked2) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected3) {
            injected3 = true;
            ((ProfileInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStoreList((StoreListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

@Override
@SuppressWarnings("deprecation")
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrapper = contextWrapper2;
  dagger.hilt.internal.Preconditions.checkState(
      wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  ensureComponentManager();
  inject();
}

}
