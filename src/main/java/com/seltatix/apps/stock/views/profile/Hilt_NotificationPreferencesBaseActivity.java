/*
 * Base activity, built on BaseActivity, that injects itself from a dependency-injection component
 * once a context exists and routes default ViewModel creation through that component. The
 * constructor adds a context-available listener that calls inject. inject gets the component from
 * the lazily created manager and passes this activity to onNotificationPreferences. The injected
 * flag turns repeat calls into no-ops.
 */
package com.seltatix.apps.stock.views.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import ui.dialog.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.loyalty.NotificationPreferencesListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NotificationPreferencesBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that skips the lock in componentManager still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NotificationPreferencesBaseActivity() {
    addInjectionListener();
  }

  /**
   * Injection is put off until the context is ready, since the component cannot be reached from
   * inside the constructor.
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

  public final ActivityComponentManager componentManager() {
    // Double-checked creation: threads that find the manager set skip the lock, and the repeat
    // check under the lock stops a second manager being created.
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
      ((NotificationPreferencesListener) generatedComponent()).onNotificationPreferences((NotificationPreferencesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels obtained without a custom factory are built by the injection component, with the
    // superclass factory handed in as its default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
