/*
 * Activity base that performs dependency injection through a lazily created component manager. The
 * constructor registers a context-available listener, so injection runs once the activity has a
 * context, and the injected flag keeps later callbacks from injecting again. The default view
 * model factory is wrapped by Hilt's activity factory around the inherited one.
 */
package com.seltatix.apps.stock.views.more;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.morelinks.MoreLinksInjector;
import ui.dialog.BaseActivity;

public abstract class MoreBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lazy creation in getComponentManager publishes a fully
     * built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    MoreBaseActivity() {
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
        // The unchecked cast requires the running instance to be a MoreActivity. The flag is set
        // before the call, so injection is attempted at most once.
        if (!injected) {
            injected = true;
            ((MoreLinksInjector) generatedComponent()).injectMore((MoreActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
