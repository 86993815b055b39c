/*
 * Base fragment that injects itself from a dependency-injection component on attach, and wraps its
 * context so callers and inflated views see a fragment-bound context. Both onAttach overloads call
 * initContext to create the wrapper once, then inject. inject passes this fragment to
 * injectRewardCatalogList on the component that componentManager builds lazily under a lock. The
 * wrapper null check and the injected flag make repeat attach callbacks cost nothing.
 */
package com.seltatix.apps.stock.views.rewards.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import catalog.RewardCatalogListInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RewardCatalogListBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a reader skipping the lock in componentManager gets a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built from the host context on first attach and kept; getContext returns it instead of the
   * host context.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Set from a library flag when wrapping. When true, getContext still returns the wrapper after
   * the host context is gone.
   */
  private boolean isGeneratedContext;

  Hilt_RewardCatalogListBaseFragment() {}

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
    // Example: after detach, super.getContext() returns null. If the flag is false this returns
    // null; if it is true, the wrapper saved at attach is returned.
    if (super.getContext() == null && !isGeneratedContext) {
      return null;
    }
    // Does nothing once the wrapper is built, so later calls simply return the stored one.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Supplies ViewModels through the fragment's injection component when no explicit factory is
    // given.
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
    // The framework may call the Activity overload as well during one attach. initContext and
    // inject are guarded, so the second pass adds no work.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context bound to this fragment rather than only to the host activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects the members only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RewardCatalogListInjector) generatedComponent()).injectRewardCatalogList((RewardCatalogListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper already exists, its activity must match the new one. A fragment moved to
    // another activity triggers an IllegalArgumentException here rather than keeping a wrapper
    // bound to the old activity.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
