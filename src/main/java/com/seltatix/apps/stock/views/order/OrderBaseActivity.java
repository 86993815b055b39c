/*
 * Activity base for the new-order screen's injection. A context-available listener registered in
 * the constructor triggers a one-time bind through the component, which getComponentManager
 * creates on first use. The default view model factory is wrapped by Hilt's activity factory
 * around the inherited one.
 */
package com.seltatix.apps.stock.views.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.cart.NewOrderBinder;
import ui.dialog.BaseActivity;

public abstract class OrderBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Checked once without the lock and again inside it, so concurrent first calls still create a
     * single manager; volatile makes the result visible across threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registering here, before any lifecycle callback, ensures the listener is in place when the
     * context first becomes available.
     */
    OrderBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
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

    protected void injectIfNeeded() {
        // For the casts to succeed, the component must implement NewOrderBinder and this instance
        // must be a NewOrderActivity at runtime. A second call does nothing.
        if (!injected) {
            injected = true;
            ((NewOrderBinder) generatedComponent()).bind((NewOrderActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
