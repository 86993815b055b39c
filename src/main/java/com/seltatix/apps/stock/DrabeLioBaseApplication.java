/*
 * Creates the app's root dependency graph lazily through a component manager and fills the
 * application's fields from it once, at the start of onCreate. The supplier builds the graph from
 * an ApplicationContextModule wrapping this application. inject() casts that graph to
 * AppInitializer to run the field injection.
 */
package com.seltatix.apps.stock;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.di.AppInitializer;

abstract class DrabeLioBaseApplication extends androidx.multidex.MultiDexApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return ApplicationComponent.builder()
              .setApplicationModule(new ApplicationContextModule(DrabeLioBaseApplication.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * The component must implement AppInitializer and this object must be a DrabeLioApplication at
   * runtime; otherwise the cast fails.
   */
  protected void inject() {
    if (!injected) {
      // Guard against multiple inject calls.
      injected = true;
      ((AppInitializer) generatedComponent()).initialize((DrabeLioApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the fields are set before the base class's
    // onCreate code runs.
    inject();
    super.onCreate();
  }
}
