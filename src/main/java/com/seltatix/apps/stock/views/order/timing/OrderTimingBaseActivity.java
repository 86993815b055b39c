/*
 * Hooks Hilt injection into this activity base. The constructor registers a context-available
 * listener that calls inject(), which fetches the activity component from a lazily built
 * ActivityComponentManager and calls injectInto on it with this instance as an
 * OrderTimingActivity. View models are also created through a Hilt-aware factory that wraps the
 * superclass default.
 */
package com.seltatix.apps.stock.views.order.timing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.UiInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.dialog.BaseActivity;

public abstract class OrderTimingBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Built on first access in getComponentManager(); volatile so the double-checked locking there
     * is correct across threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Makes inject() run only once per activity instance.
     */
    private boolean injected = false;

    OrderTimingBaseActivity() {
        addContextListener();
    }

    private void addContextListener() {
        // Fires before onCreate, so dependencies are in place before subclasses use them.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking once the manager exists; the inner check, under the lock,
        // prevents two threads from each creating one.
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
        if (!injected) {
            // Flag set first so a second context callback returns without injecting again.
            injected = true;
            ((UiInjector) generatedComponent()).injectInto((OrderTimingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
