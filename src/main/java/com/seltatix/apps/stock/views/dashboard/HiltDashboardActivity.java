package com.seltatix.apps.stock.views.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import components.DashboardActivityComponent;

/**
 * Base activity that creates its component manager lazily and injects DashboardActivity once a
 * context is available.
 */
public abstract class HiltDashboardActivity extends NetworkOverlayActivity implements bb.c_2 {
    // Lazy component variable
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    @Override
    public final Object E() {
        return componentManager().E();
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    private final Object componentManagerLock = new Object();
    /**
     * Double-checked locking: the volatile field makes sure threads that skip the lock still see a
     * fully created manager, and the lock makes sure only one is ever created.
     */
    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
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
            ((DashboardActivityComponent) E()).inject((DashboardActivity) bb.e_2.a(this));
        }
    }

    HiltDashboardActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection waits for this listener rather than running in the constructor. Injected
        // fields are set only after it fires.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return za.a_2.a(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }
}
