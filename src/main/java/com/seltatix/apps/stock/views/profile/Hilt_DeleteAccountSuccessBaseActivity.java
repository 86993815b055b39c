/*
 * Base activity that injects itself from a dependency-injection component as soon as its context
 * is available, and supplies a ViewModel factory backed by that component. A listener added in the
 * constructor triggers inject. inject fetches the lazily built component through componentManager
 * and passes this activity to onDeleteAccountSuccess. The injected flag limits this to the first
 * callback.
 */
package com.seltatix.apps.stock.views.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.loyalty.DeleteAccountSuccessListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DeleteAccountSuccessBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile pairs with the lock in componentManager, so a manager created on one thread is fully
   * visible to readers on another.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DeleteAccountSuccessBaseActivity() {
    addInjectionListener();
  }

  /**
   * Runs inject from the context-available callback because the activity has no context while its
   * constructor runs.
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
    // Default ViewModel requests go through the injection component, with the superclass factory
    // passed along as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // The first check avoids locking on every call; the second, inside the lock, makes sure only
    // one manager is ever assigned even if two threads race past the first.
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
      ((DeleteAccountSuccessListener) generatedComponent()).onDeleteAccountSuccess((DeleteAccountSuccessDialog) UnsafeCasts.unsafeCast(this));
    }
  }
}
