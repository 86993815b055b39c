/*
 * Supplies Hilt dependency injection to the store detail activity. A context-available listener
 * registered in the constructor triggers injection once. The component comes from a lazily
 * created, lock-guarded ActivityComponentManager. View models get Hilt's activity factory, which
 * wraps the default one.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.licensing.LicensingInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.dialog.BaseActivity;

abstract class StoreDetailBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked first check in getComponentManager see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    StoreDetailBaseActivity() {
        // The listener fires when the activity's context becomes available during creation, so
        // fields are injected before the subclass onCreate uses them.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                StoreDetailBaseActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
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
        // Guards against injecting twice if the context becomes available again.
        if (!injected) {
            injected = true;
            ((LicensingInjector)generatedComponent()).injectStoreDetail((StoreDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default factory, so Hilt view models are created by
        // Hilt and other view models by the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
