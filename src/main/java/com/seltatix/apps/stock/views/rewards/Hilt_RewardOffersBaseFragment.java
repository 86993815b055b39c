/*
 * Base fragment that injects itself from a dependency-injection component when it attaches, and
 * gives callers and its layout inflater a context wrapped around itself. Both onAttach overloads
 * wrap the host context once through initContext and then call inject. inject passes this fragment
 * to injectRewardOffers on the component, which componentManager creates lazily under a lock. The
 * null check in initContext and the injected flag keep repeated attach callbacks from wrapping or
 * injecting twice.
 */
package com.seltatix.apps.stock.views.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.models.RewardOffersInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RewardOffersBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked read in componentManager sees a manager published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first attach and then kept; getContext hands out this wrapper instead of the raw
   * host context.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Read from a library flag when the wrapper is built. When true, getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  private boolean isGeneratedContext;

  Hilt_RewardOffersBaseFragment() {}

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
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true, the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !isGeneratedContext) {
      return null;
    }
    // initContext does nothing once the wrapper exists, so after the first attach this just
    // returns the stored wrapper.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory are built through the fragment's injection
    // component.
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
    // Besides this overload, the framework may also call the Activity overload for the same
    // attach. Both initContext and inject skip work after their first run, so the second call does
    // nothing more.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context tied to the fragment rather than the host's
    // plain context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects the members only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RewardOffersInjector) generatedComponent()).injectRewardOffers((RewardOffersFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must belong to the same activity. A fragment reattached to a different
    // activity fails here with an IllegalArgumentException instead of keeping a wrapper around the
    // old one.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
