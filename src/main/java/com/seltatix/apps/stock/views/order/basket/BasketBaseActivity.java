package com.seltatix.apps.stock.views.order.basket;

import ui.dialog.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.basket.BasketNavigator;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class BasketBaseActivity extends BaseActivity implements bb.c_2 {

    private volatile ActivityComponentManager activityComponent;

    private final Object componentLock = new Object();

    /**
     * Makes inject() act once, even if the context listener fires again.
     */
    private boolean componentInjected = false;

    BasketBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection runs from the context-available callback, so its work is done before
        // subclasses use it in onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    protected void inject() {
        if (!componentInjected) {
            componentInjected = true;
            BasketNavigator navigator = (BasketNavigator) E();
            navigator.navigateTo((BasketActivity) bb.e_2.a(this));
        }
    }

    // Generates an Hilt component.
    @Override
    public final Object E() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking on the volatile field makes sure only one manager is created, even
     * when several threads call this.
     */
    public final ActivityComponentManager getComponentManager() {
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
        return za.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
