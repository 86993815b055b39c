/*
 * Gives StoresActivity Hilt injection: the constructor registers a context listener whose callback
 * calls inject, which fetches the component from a lazily created ActivityComponentManager and
 * injects through ScreenInjector. A flag limits injection to one run, and the view-model factory
 * is wrapped so Hilt view models can be created.
 */
package com.seltatix.apps.stock.views.store;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.dialog.BaseActivity;

import app.screens.ScreenInjector;

abstract class HiltStoresBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  HiltStoresBaseActivity(){
    super();
    registerContextListener();
  }

  // Injects dependencies as soon as the activity has a context.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
      inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The unchecked cast holds because StoresActivity is the subclass of this class.
    if (!injected) {
      injected = true;
      ((ScreenInjector) generatedComponent()).injectStores((StoresActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
