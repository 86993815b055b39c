/*
 * Gathers twenty-one interfaces into one abstract Hilt activity component type: the app's
 * injector, navigator and listener interfaces, plus Hilt's ActivityComponent, GeneratedComponent
 * and its entry points for default ViewModel factories and fragment component builders. The class
 * declares no members of its own, so every method it exposes comes from these interfaces.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import app.basket.BasketNavigator;
import app.basket2.ProductDetailsView;
import app.cart.NewOrderBinder;
import dagger.hilt.internal.GeneratedComponent;
import app.licensing.LicensingInjector;
import app.loyalty.DeleteAccountDialogListener;
import app.loyalty.DeleteAccountSuccessListener;
import app.loyalty.NotificationPreferencesListener;
import app.morelinks.MoreLinksInjector;
import app.promo.PromoInjector;
import app.rewardcatalog.RewardCatalogDetailsInjector;
import app.rewards2.RewardsInjector;
import app.screens.ScreenInjector;
import app.ui.UiInjector;
import app.ui.checkout.CheckoutTipRouter;
import app.ui.product.ProductListCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import auth.LogInNavigator;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import delivery.ui.DeliverSelectStoreListener;

/**
 * Being abstract with an empty body, it implements nothing itself. Any concrete subclass must
 * supply every abstract method of all twenty-one interfaces, so adding an interface here adds to
 * that subclass's obligations.
 */
public abstract class AppComponent implements
        LogInNavigator,
        RewardsInjector,
        MoreLinksInjector,
        NewOrderBinder,
        BasketNavigator,
        CheckoutTipRouter,
        DeliverSelectStoreListener,
        ProductDetailsView,
        ProductListCallback,
        UiInjector,
        DeleteAccountDialogListener,
        DeleteAccountSuccessListener,
        NotificationPreferencesListener,
        RewardCatalogDetailsInjector,
        ScreenInjector,
        LicensingInjector,
        PromoInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
