/*
 * Base for DashboardActivity that wires in Hilt injection. The constructor registers a context
 * listener; when the context becomes available, inject() gets the component from a lazily built
 * ActivityComponentManager and passes the activity to RewardsInjector.injectDashboard, once per
 * instance. ViewModels are created through Hilt's activity factory, which wraps the superclass
 * factory.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.rewards2.RewardsInjector;

public abstract class HiltDashboardActivity extends NetworkOverlayActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    // Lazy component variable
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Called at most once per instance, from componentManager(); subclasses may override it to
     * supply another manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    private final Object componentManagerLock = new Object();
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private boolean injected = false;
    protected void inject() {
        if (!injected) {
            // Marked before injecting so injection runs only once.
            injected = true;
            ((RewardsInjector) generatedComponent()).injectDashboard((DashboardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    HiltDashboardActivity() {
        super();
        // Registering in the constructor ensures the listener exists before the context first
        // becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }
}
