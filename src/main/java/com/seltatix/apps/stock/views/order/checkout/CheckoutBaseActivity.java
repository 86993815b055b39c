/*
 * Prepares the tip checkout screen: once a context becomes available it injects exactly once, by
 * casting the component of a lazily created ActivityComponentManager to CheckoutTipRouter and
 * passing this activity to openCheckoutTip. Creating the manager is guarded by a lock, and view
 * models come from a factory that DefaultViewModelFactories builds around the superclass factory.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.checkout.CheckoutTipRouter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.dialog.BaseActivity;

abstract class CheckoutBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager published by one thread is seen fully built by threads reading it
     * outside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    CheckoutBaseActivity() {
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check under the lock keeps two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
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

    // Injects dependencies once, as soon as a context is available.
    protected void inject() {
        if (!injected) {
            injected = true;
            CheckoutTipRouter router = (CheckoutTipRouter) generatedComponent();
            // The explicit cast throws ClassCastException if any subclass other than
            // CheckoutTipActivity uses this base.
            router.openCheckoutTip((CheckoutTipActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
