/*
 * Dialog fragment base that injects itself from a dependency-injection component on attach, and
 * exposes a context wrapped around itself to callers and to its layout inflater. Each onAttach
 * overload builds the wrapper once via initContext and then calls inject. inject passes this
 * fragment to injectRewardDetails on the component, which componentManager creates lazily under a
 * lock. Because initContext checks for null and inject checks a flag, repeated attach callbacks
 * neither rewrap nor reinject.
 */
package com.seltatix.apps.stock.views.rewards.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import catalog.RewardCatalogDialogInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RewardCatalogDialogBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile lets the unlocked check in componentManager safely observe a manager created on
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Created once from the host context and reused; it is what getContext returns while it is set.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Taken from a library flag at wrap time. When true, the wrapper is still returned after the
   * host context becomes null.
   */
  private boolean isGeneratedContext;

  Hilt_RewardCatalogDialogBaseFragment() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while the fragment is detached, otherwise the wrapped context.
  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. A false flag yields null, while a true
    // flag yields the wrapper kept from the earlier attach.
    if (super.getContext() == null && !isGeneratedContext) {
      return null;
    }
    // No-op if the wrapper already exists, so only the very first call builds it.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default ViewModel creation for this dialog goes through its injection component, with the
    // superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    // The framework may also invoke the Activity overload for the same attach. Since initContext
    // and inject only act on their first run, the duplicate changes nothing.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment-bound context means views inflated here see this
    // fragment's context, not just the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects the members only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RewardCatalogDialogInjector) generatedComponent()).injectRewardDetails((RewardDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper that already exists must point at the same activity. Attaching to a different one
    // fails with an IllegalArgumentException rather than reusing a wrapper bound to the old
    // activity.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
