/*
 * Base for the basket screen that creates a Hilt ActivityComponentManager on first use. When the
 * activity's context becomes available, it fetches the generated component and passes the activity
 * to that component's navigateTo method. The constructor registers the context listener, so this
 * step runs without subclasses calling it. generatedComponent and the default view model factory
 * both go through the same component manager.
 */
package com.seltatix.apps.stock.views.order.basket;

import ui.dialog.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.basket.BasketNavigator;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BasketBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager activityComponent;

    private final Object componentLock = new Object();

    /**
     * Makes inject run its body at most once, even if the context listener fires again.
     */
    private boolean componentInjected = false;

    BasketBaseActivity() {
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


    protected void inject() {
        // Set before the component call, so a re-entrant call cannot run navigateTo a second time.
        if (!componentInjected) {
            componentInjected = true;
            BasketNavigator navigator = (BasketNavigator) generatedComponent();
            navigator.navigateTo((BasketActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Generates an Hilt component.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The volatile field and componentLock ensure racing
        // threads create only one manager, and later calls skip the lock.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory so view models can be supplied from
        // the generated component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
