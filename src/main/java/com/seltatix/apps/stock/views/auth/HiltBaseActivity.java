/*
 * Provides a base activity that lazily builds a Hilt ActivityComponentManager and runs a one-time
 * injection step once the activity has a context. The constructor registers a context-available
 * listener that calls injectIfNeeded. That step gets the generated component through
 * getComponentManager, casts it to LogInNavigator and passes this activity, cast to LogInActivity,
 * to openLogIn. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.seltatix.apps.stock.views.auth;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import auth.LogInNavigator;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ui.dialog.BaseActivity;


abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the double-checked locking in getComponentManager sees a fully built manager
    * without taking the lock on every read.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock;
   /**
    * Set the first time injectIfNeeded runs, so later calls do nothing.
    */
   private boolean injected;

   HiltBaseActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.registerInjectionListener();
   }

   // Injects dependencies once a context is available to the activity.
   private void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltBaseActivity.this.injectIfNeeded();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable factory for the manager; getComponentManager calls it at most once per instance.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before the component call, so a repeated context-available callback
         // skips injection.
         this.injected = true;
         ((LogInNavigator)this.generatedComponent()).openLogIn((LogInActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory wraps the factory from super.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /** Puts the screen back to its first state; the log-in screen calls it through super. */
   public void resetState() {
   }
}
