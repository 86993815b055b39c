/*
 * Hilt base for a store selection fragment. On attach it creates a cached component context
 * wrapper, then calls the generated component's injectStoreLocator once. getContext and the layout
 * inflater hand out that wrapped context instead of the host's.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.storelocator.StoreLocatorFragment;

import storelocator.StoreLocatorInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.seltatix.apps.stock.views.store.StoreSelectionFragment;

public abstract class HiltFragmentBase extends StoreSelectionFragment {
    @Override
    protected void inject() {
        // Both onAttach overloads call inject, and this flag makes the generated injector run at
        // most once per fragment.
        if (!injected) {
            injected = true;
            ((StoreLocatorInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStoreLocator((StoreLocatorFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private ContextWrapper componentContext;
    private boolean componentContextReady;
    private boolean injected = false;


    /**
     * The wrapper is created once and cached. The ready flag records Hilt's get-context-fix
     * setting at that moment.
     */
    private void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and the ready flag is false. Otherwise
        // it builds the wrapper if needed and returns the cached one.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment use
        // a context linked to it.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails on a second attach to a different activity than the one behind the cached wrapper.
        // On the first attach the wrapper is null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
