/*
 * Base activity that gets a component through ActivityComponentManager and uses it to set up the
 * DeliverSelectStoreActivity subclass once a Context is available. The constructor registers a
 * context listener that calls inject. The component manager is created lazily on first use, and
 * the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import delivery.ui.DeliverSelectStoreListener;
import ui.dialog.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class InjectableDeliveryActivity extends BaseActivity implements GeneratedComponentManager<Object>
{
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    InjectableDeliveryActivity() {
        super();
        setupContextListener();
    }

    private void setupContextListener()
    {
        // ComponentActivity dispatches this callback from its own onCreate, so injection is done
        // before subclass code that follows the super call.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the generated component used for Injections.
     */
    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns an instance of ActivityComponentManager that manages the Component
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field makes sure only one manager is created even
        // if threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Instantiate a ActivityComponentManager and returns it.
     *
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injection for this Activity.
     */
    protected void inject() {
        // The flag keeps a repeated context callback from injecting twice. The runtime object must
        // be a DeliverSelectStoreActivity, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;

            DeliverSelectStoreListener injector = (DeliverSelectStoreListener) generatedComponent();

            injector.onStoreSelected((DeliverSelectStoreActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
