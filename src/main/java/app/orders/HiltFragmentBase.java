/*
 * Base fragment that wires Hilt injection into a BaseFragment and injects a ReOrderFragment on
 * attach. It wraps the context and the layout inflater so that views and ViewModels are created
 * from the fragment's component. That component is built once per instance through a lock-guarded
 * manager. onAttach sets up the context wrapper before injecting, and the injected flag limits
 * injection to a single pass.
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

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper baseContext;
    private boolean contextChecked;

    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    /**
     * Builds the wrapper once from the fragment's current context. It also records whether the
     * get-context fix is disabled, which getContext uses afterwards.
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
     * Returns null while the fragment has no context, unless the fix-disabled flag was set. In
     * that case the cached wrapper keeps being returned even after the base context is gone.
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
     * Wraps the default factory with Hilt's fragment factory so that injected ViewModels can be
     * created.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The context wrapper has to exist before inject, because injection reads the generated
     * component.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    /**
     * Inflated views receive a context tied to this fragment, which lets them reach its component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    /**
     * Double-checked locking on a volatile field, so concurrent callers share a single manager.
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
     * Both onAttach overloads call this method, and the flag keeps injection to one pass per
     * instance. The generated component must implement FragmentInjector, and the subclass must be
     * a ReOrderFragment, or the casts fail.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ReOrderFragment fragment = (ReOrderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    /**
     * On a repeat attach, the cached wrapper must belong to the same activity. Otherwise
     * checkState throws IllegalStateException, so a retained fragment cannot be reattached to a
     * new activity.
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
