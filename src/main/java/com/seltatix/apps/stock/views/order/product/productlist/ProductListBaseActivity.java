/*
 * Hooks Hilt injection into this activity base. The constructor registers a listener that runs
 * inject() once a context is available. inject() builds the activity component through a lazily
 * created ActivityComponentManager and calls attachTo on it, passing this instance as a
 * ProductListActivity. The view-model factory is also routed through Hilt so that view models get
 * their dependencies from the same component.
 */
package com.seltatix.apps.stock.views.order.product.productlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.product.ProductListCallback;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.dialog.BaseActivity;

public abstract class ProductListBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created on first use by getComponentManager(); volatile so the double-checked locking there
     * publishes the instance to every thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject() so attachTo runs at most once, even if the context callback fires again.
     */
    private boolean injected = false;

    ProductListBaseActivity() {
        addContextListener();
    }

    private void addContextListener() {
        // Runs before onCreate, so injected fields are set by the time subclasses use them.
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

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock stops two threads from each creating one.
     */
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

    protected void inject() {
        if (!injected) {
            // Set before the call so a repeated context callback cannot inject twice.
            injected = true;
            ((ProductListCallback) generatedComponent()).attachTo((ProductListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, falling back to the superclass
        // factory otherwise.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
