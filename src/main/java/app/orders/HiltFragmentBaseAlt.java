/*
 * Hilt base for BaseFragment that injects a ReOrderFragment2 through a DialogInjector. It follows
 * HiltFragmentBase, differing only in the injector and target types. The context and inflater
 * wrappers tie views and ViewModels to this fragment's component. The component manager is created
 * once behind a lock, and attaching triggers a single injection.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.dialog.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBaseAlt extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper baseContext;
    private boolean contextChecked;

    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    /**
     * Caches the wrapper on first use and captures the get-context fix flag from the same base
     * context.
     */
    private void initContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * With no base context and the flag unset, this returns null. Otherwise it initialises the
     * wrapper if needed and returns it, including after detach when the flag was set.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            this.initContext();
            return this.baseContext;
        }
    }

    /**
     * Lets Hilt supply injected ViewModels on top of the default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets up the context before injecting, because inject resolves the generated component.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    /**
     * Clones the inflater into a wrapper bound to this fragment, so inflated views can reach its
     * component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    /**
     * Checks the field again under componentLock, so a race cannot create a second manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag stops the second onAttach overload from injecting twice. The component must
     * implement DialogInjector, and the subclass must be a ReOrderFragment2.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            ReOrderFragment2 fragment = (ReOrderFragment2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    /**
     * Rejects a reattach to a different activity than the one behind the cached wrapper, by
     * throwing IllegalStateException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.baseContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
