/*
 * Base activity that hands itself to a dependency-injection component once it has a context, and
 * sends default ViewModel creation through that component's factory. The constructor registers a
 * context-available listener that calls inject. inject asks componentManager for the component and
 * passes this activity to onDeleteAccountDialog on it. componentManager builds the component
 * lazily, under a lock. The injected flag makes any later inject call do nothing.
 */
package com.seltatix.apps.stock.views.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.loyalty.DeleteAccountDialogListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DeleteAccountBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in componentManager sees a manager that another thread
   * published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DeleteAccountBaseActivity() {
    addInjectionListener();
  }

  /**
   * Injection waits for the context-available callback, which fires during onCreate, instead of
   * running in the constructor, where the activity has no context yet.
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
    // Wraps the platform default factory so ViewModels requested without an explicit factory come
    // from the injection component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once a manager exists, and the inner
    // read stops two threads that both saw null from each creating one.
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
      ((DeleteAccountDialogListener) generatedComponent()).onDeleteAccountDialog((DeleteAccountDialog) UnsafeCasts.unsafeCast(this));
    }
  }
}
