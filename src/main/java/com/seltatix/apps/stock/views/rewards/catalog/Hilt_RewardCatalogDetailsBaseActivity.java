/*
 * Base activity that injects itself from a dependency-injection component once its context becomes
 * available, and makes that component the source of default ViewModels. The constructor registers
 * a listener that calls inject. inject passes this activity to injectRewardCatalogDetails on the
 * component returned by the lazily created manager. The injected flag ensures the call happens
 * only on the first context-available event.
 */
package com.seltatix.apps.stock.views.rewards.catalog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.rewardcatalog.RewardCatalogDetailsInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RewardCatalogDetailsBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the fast path in componentManager, which reads without locking, never sees a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RewardCatalogDetailsBaseActivity() {
    addInjectionListener();
  }

  /**
   * The listener defers injection until onCreate supplies a context; the constructor itself only
   * registers it.
   */
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so default ViewModel lookups are answered by the injection
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // The outer null check avoids locking once the manager exists; the inner one, under the lock,
    // ensures two racing threads still end up sharing one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  // Injects the members only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RewardCatalogDetailsInjector) generatedComponent()).injectRewardCatalogDetails((RewardCatalogDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
