/*
 * Injects dependencies into the store detail fragment through a Hilt fragment component. On
 * attach, it builds a context wrapper tied to the component manager and runs injection once.
 * getContext returns that wrapper instead of the raw context. The layout inflater is cloned onto a
 * wrapper as well, so views inflated by this fragment also see the component.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import licensing.LicenseInjector;
import com.seltatix.apps.stock.views.store.StoreSelectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class InjectableStoreFragment extends StoreSelectionFragment {
    /**
     * Created lazily and reused for the rest of this instance's life.
     */
    private ContextWrapper componentContext;

    /**
     * contextInjected records whether the Hilt get-context fix flag is disabled; injected4 ensures
     * injection runs only once.
     */
    private boolean contextInjected,
            injected4 = false;

    private void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the flag is false, this returns null instead of
        // creating a wrapper from a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);

        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject, so this guard stops a second injection.
        if (!injected4) {
            injected4 = true;
            ((LicenseInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectStoreDetail((StoreDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is reattached to a different activity than the one its wrapper was
        // built for.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
