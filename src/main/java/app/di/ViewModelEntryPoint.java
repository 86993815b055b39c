/*
 * Declares an abstract Hilt fragment component that also implements Hilt's default
 * ViewModel-factory entry point for fragments, along with thirteen injector interfaces from the
 * licensing, store locator, wallet, menu, orders, models, rewards, catalog and profile packages.
 * Because one component implements all of them, every one of those injectors can be served from
 * the same fragment component, and any new injector must be added to this list.
 */
package app.di;

import licensing.LicenseInjector;
import storelocator.StoreLocatorInjector;
import wallet.WalletInjector;
import app.menu.ComponentInjector;
import app.orders.FragmentInjector;
import app.orders.DialogInjector;
import app.models.RewardOffersInjector;
import rewards2.RewardsInjector;
import rewards2.RewardsDetailInjector;
import catalog.RewardCatalogDialogInjector;
import catalog.RewardCatalogListInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import profile.ProfileInjector;
import profile.ProfileDetailInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewModelEntryPoint implements DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, RewardsInjector, ProfileInjector, RewardsDetailInjector, ProfileDetailInjector, RewardCatalogListInjector, RewardCatalogDialogInjector, RewardOffersInjector, LicenseInjector, FragmentInjector, WalletInjector, StoreLocatorInjector, DialogInjector, ComponentInjector, GeneratedComponent {
}
