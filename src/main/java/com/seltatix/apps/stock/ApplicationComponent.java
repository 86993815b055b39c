/*
 * Wires the app's object graph as nested Hilt components: one root graph built from the
 * application context, activity-retained graphs made from it, activity graphs made from those, and
 * fragment and view model graphs below each activity. Each child keeps references to its ancestors
 * and reads shared objects through the root's cached providers. A repository or client is
 * therefore created once per root and handed to every activity, fragment and view model that asks
 * for it. Activities and fragments are filled through small static injector helpers. View models
 * are built on demand by an integer-switch provider and found by class-name string.
 */
package com.seltatix.apps.stock;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.store.StoreScheduleCache;
import app.store.StoreCache;

import app.basket.BasketViewModel;

import app.cart.ProceedToCartViewModelResolver;

import app.ui.checkout.CheckoutTipViewModelLocator;

import com.seltatix.apps.stock.views.auth.LogInActivity;
import com.seltatix.apps.stock.views.auth.LogInActivityInjector;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardHomeFragment;
import com.seltatix.apps.stock.views.dashboard.DashboardRewardsFragment;
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel;
import com.seltatix.apps.stock.views.more.MoreActivity;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.order.ProceedToCartViewModel;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;
import com.seltatix.apps.stock.views.order.basket.BasketActivityInjector;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipActivity;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipViewModel;
import com.seltatix.apps.stock.views.order.delivery.DeliverSelectStoreAccess;
import com.seltatix.apps.stock.views.order.delivery.DeliverSelectStoreActivity;
import com.seltatix.apps.stock.views.order.delivery.DeliveryBannerViewModel;
import com.seltatix.apps.stock.views.order.menu.OrderMenuViewModel;
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailViewModel;
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity;
import com.seltatix.apps.stock.views.order.product.productlist.ProductListActivity;
import com.seltatix.apps.stock.views.order.product.productlist.ProductListViewModel;
import com.seltatix.apps.stock.views.order.reorder.ReOrderViewModel;
import com.seltatix.apps.stock.views.order.timing.OrderTimingActivity;
import com.seltatix.apps.stock.views.profile.DeleteAccountDialog;
import com.seltatix.apps.stock.views.profile.DeleteAccountSuccessDialog;
import com.seltatix.apps.stock.views.profile.DeleteAccountViewModel;
import com.seltatix.apps.stock.views.profile.NotificationPreferencesActivity;
import com.seltatix.apps.stock.views.profile.NotificationPreferencesViewModel;
import com.seltatix.apps.stock.views.rewards.RewardDetailViewModel;
import com.seltatix.apps.stock.views.rewards.RewardOfferViewModel;
import com.seltatix.apps.stock.views.rewards.RewardOffersFragment;
import com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogDetailsActivity;
import com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogListFragment;
import com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogViewModel;
import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment;
import com.seltatix.apps.stock.views.store.StoreFragmentInjector;
import com.seltatix.apps.stock.views.store.StoreListFragment;
import com.seltatix.apps.stock.views.store.StoreSelectionFragment;
import com.seltatix.apps.stock.views.store.StoreViewModel;
import com.seltatix.apps.stock.views.store.StoresActivity;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailBinder;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailFragment;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailViewModel;
import com.seltatix.apps.stock.views.store.storesearch.StoreLocatorViewModel;
import com.seltatix.apps.stock.views.takeover.InStoreTakeOverActivity;
import com.seltatix.apps.stock.views.takeover.InStoreTakeOverViewModel;
import com.seltatix.apps.stock.views.wallet.WalletViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import dashboard.TipModule;

import app.rewards.WalletActions;
import app.rewards.RewardCatalog;
import app.rewards.BasketTimeApi;
import app.rewards.ActiveOrderConfig;
import app.rewards.OrderStatusSource;
import app.rewards.ActiveOrdersClient;
import app.rewards.StoreStatusHub;
import app.rewards.SignalRConfig;
import app.rewards.LocationDataSource;
import app.rewards.SessionRepository;

import delivery.ui.DeliveryBannerViewModelResolver;

import app.di.ActivityEntryPoint;
import app.di.NetworkEntryPoints;
import app.di.ViewModelProvider;
import app.di.AppComponent;
import app.di.PreferencesEntryPoints;
import app.di.StorageEntryPoints;
import app.di.ContextProvider;
import app.di.FragmentEntryPoint;
import app.di.ContextEntryPoints;
import app.di.CacheEntryPoints;
import app.di.ThemeEntryPoints;
import app.di.RepositoryEntryPoints;
import app.di.SettingsEntryPoints;
import app.di.SyncEntryPoints;
import app.di.CartProvider;
import app.di.RepositoryProvider;
import app.di.AuthEntryPoints;
import app.di.ServiceEntryPoint;
import app.di.ApiEntryPoints;
import app.di.UserEntryPoints;
import app.di.SessionProvider;
import app.di.ViewModelEntryPoint;
import app.di.AnalyticsEntryPoints;
import app.di.DatabaseEntryPoints;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import more.MoreActivityInjector;

import app.menu.OrderMenuFragment;
import app.menu.OrderMenuViewModelResolver;

import ordertiming.OrderTimingActivityInjector;
import app.ui.SessionViewModel;

import app.basket2.ProductDetailLookup;

import app.ui.product.ViewModelResolver;

import app.loyalty.DeleteAccountViewModelResolver;
import app.loyalty.NotificationPreferencesViewModelResolver;

import app.orders.ReOrderFragment;
import app.orders.ReOrderFragment2;
import app.orders.ReOrderViewModelResolver;

import rewardcatalog.RewardsModule;

import rewards.LoyaltyModels;
import rewards.ProductModels;

import app.data.BasketManager;
import app.data.CheckoutManager;
import app.data.UserSessionManager;

import storedetail.LicensingModule;

import app.storelocator.StoreLocatorFragment;
import storelocator.StoreLocatorViewModelResolver;

import stores.ViewModelModule;

import takeover.PromoViewModelResolver;

import app.wallet.WalletDialogFragment;
import wallet.WalletViewModelResolver;

import app.util3.RemoteConfigReader;

/** Dependency graph for the application, its activities, fragments and view models. */
public abstract class ApplicationComponent {
  /**
   * Start of every root graph: the returned builder must get an ApplicationContextModule before
   * build() is called.
   */
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Collects the one module the root graph needs; setApplicationModule may be called again before
   * build(), and the last value wins.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until setApplicationModule runs; build() checks it.
     */
    private ApplicationContextModule applicationModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder setApplicationModule(ApplicationContextModule applicationModule) {
      // A null module fails here with NullPointerException, not later inside a provider that needs
      // the context.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Each call creates a separate singleton graph with its own caches. DrabeLioBaseApplication
     * calls it through its component manager.
     */
    public FragmentEntryPoint build() {
      // Throws IllegalStateException when setApplicationModule was never called, so no root graph
      // can exist without a context module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationModule);
    }
  }

  /**
   * Builds retained graphs under one root; every retained graph it makes shares the same root
   * singletons.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Keeps only the root, since a retained graph needs nothing else to be built.
     */
    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityEntryPoint build() {
      // No arguments are needed: the retained graph takes everything from the root passed in at
      // construction.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * Creates an activity graph under a given retained graph; the activity must be supplied through
   * activity() before build().
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;


    /**
     * Set through activity(); null until then.
     */
    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails here at once, not at build time.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if activity() was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a fragment graph under one activity graph, keeping the whole ancestor chain so
   * fragment injection can still reach the root singletons.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityComponentImpl;


    private Fragment fragment;

    /**
     * The parents are fixed here; only the fragment is set later.
     */
    private FragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityComponentImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ViewModelEntryPoint build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Builds a view model graph under a retained graph; both a SavedStateHandle and a
   * ViewModelLifecycle are required, and each setter rejects null at once.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Built by ActivityComponentImpl.getHiltInternalFactoryFactory, which passes the activity's
     * retained graph, not the activity graph itself.
     */
    private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ServiceEntryPoint build() {
      // The two requirements are checked in this order, so a missing handle is reported before a
      // missing lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One graph per view model request. Its providers are not cached, so each get() constructs a new
   * view model, always from the root's shared singletons.
   */
  private static final class ViewModelComponentImpl extends ServiceEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each provider, so the providers can stay static nested classes.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * Each provider field below holds a ViewModelProvider whose id picks the view model it builds;
     * the field-to-id pairing is fixed in initialize().
     */
    private Provider checkoutTipViewModelProvider;

    private Provider dashboardViewModelProvider;

    private Provider deleteAccountViewModelProvider;

    private Provider deliveryBannerViewModelProvider;

    private Provider inStoreTakeOverViewModelProvider;

    private Provider notificationPreferencesViewModelProvider;

    private Provider orderMenuViewModelProvider;

    private Provider proceedToCartViewModelProvider;

    private Provider productDetailViewModelProvider;

    private Provider productListViewModelProvider;

    private Provider reOrderViewModelProvider;

    private Provider rewardCatalogViewModelProvider;

    private Provider rewardDetailViewModelProvider;

    private Provider rewardOfferViewModelProvider;

    private Provider storeDetailViewModelProvider;

    private Provider storeLocatorViewModelProvider;

    private Provider storeViewModelProvider;

    private Provider walletViewModelProvider;

    /**
     * The handle and lifecycle arrive from the builder, which has already checked that neither is
     * null.
     */
    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs inside the constructor, so every provider field is set before the graph is returned
      // and before getHiltViewModelMap can be called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 17 must match the cases in ViewModelProvider.get(); an id with no case throws
      // AssertionError on the first get. No DoubleCheck wrapper is used, so two gets on one
      // provider return two separate view models.
      this.checkoutTipViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.dashboardViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.deleteAccountViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.deliveryBannerViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.inStoreTakeOverViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.notificationPreferencesViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.orderMenuViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.proceedToCartViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.productDetailViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.productListViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.reOrderViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.rewardCatalogViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.rewardDetailViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.rewardOfferViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.storeDetailViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.storeLocatorViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.storeViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.walletViewModelProvider = new ViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are fully qualified class-name strings, one per provider field, 18 in all. Hilt looks
      // up the requested view model by its class name here, so a class is found only if its name
      // appears exactly as written. Adding a view model means adding a field, an id in
      // initialize(), a case in get() and an entry here.
      return MapBuilder.newMapBuilder(18).put("com.seltatix.apps.stock.views.order.checkout.CheckoutTipViewModel", checkoutTipViewModelProvider).put("com.seltatix.apps.stock.views.dashboard.DashboardViewModel", dashboardViewModelProvider).put("com.seltatix.apps.stock.views.profile.DeleteAccountViewModel", deleteAccountViewModelProvider).put("com.seltatix.apps.stock.views.order.delivery.DeliveryBannerViewModel", deliveryBannerViewModelProvider).put("com.seltatix.apps.stock.views.takeover.InStoreTakeOverViewModel", inStoreTakeOverViewModelProvider).put("com.seltatix.apps.stock.views.profile.NotificationPreferencesViewModel", notificationPreferencesViewModelProvider).put("com.seltatix.apps.stock.views.order.menu.OrderMenuViewModel", orderMenuViewModelProvider).put("com.seltatix.apps.stock.views.order.ProceedToCartViewModel", proceedToCartViewModelProvider).put("com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailViewModel", productDetailViewModelProvider).put("com.seltatix.apps.stock.views.order.product.productlist.ProductListViewModel", productListViewModelProvider).put("com.seltatix.apps.stock.views.order.reorder.ReOrderViewModel", reOrderViewModelProvider).put("com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogViewModel", rewardCatalogViewModelProvider).put("com.seltatix.apps.stock.views.rewards.RewardDetailViewModel", rewardDetailViewModelProvider).put("com.seltatix.apps.stock.views.rewards.RewardOfferViewModel", rewardOfferViewModelProvider).put("com.seltatix.apps.stock.views.store.storedetail.StoreDetailViewModel", storeDetailViewModelProvider).put("com.seltatix.apps.stock.views.store.storesearch.StoreLocatorViewModel", storeLocatorViewModelProvider).put("com.seltatix.apps.stock.views.store.StoreViewModel", storeViewModelProvider).put("com.seltatix.apps.stock.views.wallet.WalletViewModel", walletViewModelProvider).build();
    }

    /**
     * Builds one view model per get() call, picking the constructor by id; every argument comes
     * from a root singleton and is cast to the parameter type at the call site.
     */
    private static final class ViewModelProvider implements Provider {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      /**
       * Fixed at construction; selects the switch branch in get().
       */
      private final int id;

      /**
       * The three graph references are kept so get() can reach the root providers.
       */
      ViewModelProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          // Eight cases (0, 1, 3, 6, 7, 9, 15, 16) take the store repository from
          // storeRepositoryProvider. Since that provider is cached in the root, all these view
          // models see one shared instance.
          case 0: return
              new CheckoutTipViewModel((LocationDataSource) singletonCImpl.storeRepositoryProvider.get());

          // Arguments are read left to right. On a fresh root, the analytics get runs id 8, which
          // builds cart (id 9, pulling primaryApi id 4) and the store repository (id 3, reusing id
          // 4 and building secondaryApi id 5). Later, preferences runs id 1 and builds apiService
          // (id 2) and session (id 6), while reusing the cached repository. The first dashboard
          // request can thus create much of the singleton graph.
          case 1: return
              new DashboardViewModel((WalletActions) singletonCImpl.analyticsProvider.get(), (RewardCatalog) singletonCImpl.appInfoProvider.get(), (UserSessionManager) singletonCImpl.rewardsProvider.get(), (CheckoutManager) singletonCImpl.offersProvider.get(), (BasketManager) singletonCImpl.locationProvider.get(), (StoreStatusHub) singletonCImpl.preferencesProvider.get(), (LocationDataSource) singletonCImpl.storeRepositoryProvider.get(), (RemoteConfigReader) singletonCImpl.walletProvider.get(), (Context) singletonCImpl.contextProvider.get());

          // No dependencies, so the view model is built directly.
          case 2: return
              new DeleteAccountViewModel();

          case 3: return
              new DeliveryBannerViewModel((LocationDataSource) singletonCImpl.storeRepositoryProvider.get());

          case 4: return
              new InStoreTakeOverViewModel((UserSessionManager) singletonCImpl.rewardsProvider.get(), (RewardCatalog) singletonCImpl.appInfoProvider.get(), (RemoteConfigReader) singletonCImpl.walletProvider.get());

          case 5: return
              new NotificationPreferencesViewModel((SessionRepository) singletonCImpl.userProvider.get());

          case 6: return
              new OrderMenuViewModel((WalletActions) singletonCImpl.analyticsProvider.get(), (LocationDataSource) singletonCImpl.storeRepositoryProvider.get(), (RewardCatalog) singletonCImpl.appInfoProvider.get());

          case 7: return
              new ProceedToCartViewModel((LocationDataSource) singletonCImpl.storeRepositoryProvider.get());

          case 8: return
              new ProductDetailViewModel((WalletActions) singletonCImpl.analyticsProvider.get());

          case 9: return
              new ProductListViewModel((LocationDataSource) singletonCImpl.storeRepositoryProvider.get());

          case 10: return
              new ReOrderViewModel((WalletActions) singletonCImpl.analyticsProvider.get());

          case 11: return
              new RewardCatalogViewModel((RewardCatalog) singletonCImpl.appInfoProvider.get());

          case 12: return
              new RewardDetailViewModel((RewardCatalog) singletonCImpl.appInfoProvider.get());

          case 13: return
              new RewardOfferViewModel((RewardCatalog) singletonCImpl.appInfoProvider.get());

          // StoreDetailViewModel is the only view model here that reads cartProvider. It gets the
          // same cached instance that StoreDetailFragment, BasketViewModel and SessionViewModel
          // receive.
          case 14: return
              new StoreDetailViewModel((BasketTimeApi) singletonCImpl.cartProvider.get());

          case 15: return
              new StoreLocatorViewModel((LocationDataSource) singletonCImpl.storeRepositoryProvider.get());

          case 16: return
              new StoreViewModel((LocationDataSource) singletonCImpl.storeRepositoryProvider.get());

          case 17: return
              new WalletViewModel((RewardCatalog) singletonCImpl.appInfoProvider.get());

          // Reached only if the constructor got an id outside 0 to 17; the AssertionError carries
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity graph. It fills fields of the activities that need root objects, hands out
   * fragment graphs and creates the view model factory used by its activity.
   */
  private static final class ActivityComponentImpl extends AppComponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Only the parent graphs are kept; the activity is not stored.
     */
    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    private BasketActivity injectBasketActivity(BasketActivity instance) {
      // A fresh BasketViewModel is built for each injection from seven root singletons; only its
      // arguments are shared, not the view model.
      BasketActivityInjector.injectDependency(instance, basketPresenter());
      return instance;
    }

    private DeliverSelectStoreActivity injectDeliverSelectStoreActivity(
        DeliverSelectStoreActivity instance) {
      // Hands the activity the shared store repository through the static setter.
      DeliverSelectStoreAccess.setStore(instance, (LocationDataSource) singletonCImpl.storeRepositoryProvider.get());
      return instance;
    }

    private LogInActivity injectLogInActivity(LogInActivity instance) {
      // LogInActivity gets the object from loggerProvider, typed as ActiveOrdersClient. This is
      // the same cached instance that injectApplication puts into the application.
      LogInActivityInjector.injectSession(instance, (ActiveOrdersClient) singletonCImpl.loggerProvider.get());
      return instance;
    }

    private MoreActivity injectMoreActivity(MoreActivity instance) {
      // MoreActivity gets the shared RewardCatalog, the same object that nine view models and the
      // application receive.
      MoreActivityInjector.injectRewardCatalog(instance, (RewardCatalog) singletonCImpl.appInfoProvider.get());
      return instance;
    }

    private OrderTimingActivity injectOrderTimingActivity(OrderTimingActivity instance) {
      OrderTimingActivityInjector.injectViewModel(instance, orderTimingHelper());
      return instance;
    }

    /**
     * View model keys, one per entry in the view model map, 18 in all. Hilt routes a view model
     * class to this graph only when its name is in this set, and other classes go to the default
     * factory. Each resolver string must therefore equal the matching map key, or lookups fail.
     */
    public Set getInjectionModules() {
      return SetBuilder.newSetBuilder(18).add(CheckoutTipViewModelLocator.getViewModelClassName()).add(TipModule.resolveViewModelName()).add(DeleteAccountViewModelResolver.getViewModel()).add(DeliveryBannerViewModelResolver.resolveViewModelName()).add(PromoViewModelResolver.resolveViewModelName()).add(NotificationPreferencesViewModelResolver.getViewModel()).add(OrderMenuViewModelResolver.resolveViewModel()).add(ProceedToCartViewModelResolver.resolveViewModelName()).add(ProductDetailLookup.resolveViewModelClassName()).add(ViewModelResolver.resolveViewModel()).add(ReOrderViewModelResolver.getViewModelClassKey()).add(RewardsModule.resolveViewModelName()).add(ProductModels.resolveViewModelName()).add(LoyaltyModels.resolveViewModelName()).add(LicensingModule.resolveViewModelName()).add(StoreLocatorViewModelResolver.resolveViewModelName()).add(ViewModelModule.resolveViewModelName()).add(WalletViewModelResolver.resolveViewModelName()).build();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Makes a new factory and a new ViewModelComponentBuilder on each call. Each view model
      // later created through it gets its own ViewModelComponentImpl under this activity's
      // retained graph.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getInjectionModules(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity graph as the parent, so fragment graphs can send view model lookups
      // back to it.
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty overrides take nothing from this graph. Only the five overrides that call an inject
     * helper (basket, order timing, more, log-in and deliver-select-store) set any field.
     */
    @Override
    public void injectDashboard(DashboardActivity dashboardActivity) {
    }

    @Override
    public void bind(NewOrderActivity newOrderActivity) {
    }

    @Override
    public void injectStores(StoresActivity storesActivity) {
    }

    @Override
    public void navigateTo(BasketActivity basketActivity) {
      // Only fills the activity's field; it starts nothing.
      injectBasketActivity(basketActivity);
    }

    @Override
    public void injectInto(OrderTimingActivity orderTimingActivity) {
      injectOrderTimingActivity(orderTimingActivity);
    }

    @Override
    public void injectMore(MoreActivity moreActivity) {
      injectMoreActivity(moreActivity);
    }

    @Override
    public void openLogIn(LogInActivity logInActivity) {
      injectLogInActivity(logInActivity);
    }

    @Override
    public void onStoreSelected(DeliverSelectStoreActivity deliverSelectStoreActivity) {
      injectDeliverSelectStoreActivity(deliverSelectStoreActivity);
    }

    @Override
    public void attachTo(ProductListActivity productListActivity) {
    }

    @Override
    public void inject(ProductDetailsActivity productDetailsActivity) {
    }

    @Override
    public void injectStoreDetail(StoreDetailActivity storeDetailActivity) {
    }

    @Override
    public void onDeleteAccountDialog(DeleteAccountDialog deleteAccountDialog) {
    }

    @Override
    public void onDeleteAccountSuccess(DeleteAccountSuccessDialog deleteAccountSuccessDialog) {
    }

    @Override
    public void injectInStoreTakeOver(InStoreTakeOverActivity inStoreTakeOverActivity) {
    }

    @Override
    public void openCheckoutTip(CheckoutTipActivity checkoutTipActivity) {
    }

    @Override
    public void injectRewardCatalogDetails(RewardCatalogDetailsActivity rewardCatalogDetailsActivity) {
    }

    @Override
    public void onNotificationPreferences(NotificationPreferencesActivity notificationPreferencesActivity) {
    }

    /**
     * Not cached: each OrderTimingActivity injection gets its own SessionViewModel around the one
     * shared BasketTimeApi.
     */
    private SessionViewModel orderTimingHelper() {
      return new SessionViewModel((BasketTimeApi) singletonCImpl.cartProvider.get());
    }

    /**
     * Argument order must match the BasketViewModel constructor. The casts fix which root provider
     * feeds which parameter; for example, localStoreProvider supplies the OrderStatusSource.
     */
    private BasketViewModel basketPresenter() {
      return new BasketViewModel((OrderStatusSource) singletonCImpl.localStoreProvider.get(), (RewardCatalog) singletonCImpl.appInfoProvider.get(), (BasketTimeApi) singletonCImpl.cartProvider.get(), (SessionRepository) singletonCImpl.userProvider.get(), (WalletActions) singletonCImpl.analyticsProvider.get(), (LocationDataSource) singletonCImpl.storeRepositoryProvider.get(), (RemoteConfigReader) singletonCImpl.walletProvider.get());
    }
  }

  /**
   * Per-fragment graph. Only StoreListFragment and StoreDetailFragment receive fields; the other
   * overrides leave the fragment untouched.
   */
  private static final class FragmentComponentImpl extends ViewModelEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Uses the activity's factory, so fragment view models draw on the same key set and the same
      // retained graph as the host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectDashboardHome(DashboardHomeFragment dashboardHomeFragment) {
    }

    @Override
    public void injectDashboardRewards(DashboardRewardsFragment dashboardRewardsFragment) {
    }

    @Override
    public void inject(ReOrderFragment reOrderFragment) {
    }

    @Override
    public void inject(ReOrderFragment2 reOrderFragment2) {
    }

    @Override
    public void injectStoreSelection(StoreSelectionFragment storeSelectionFragment) {
    }

    @Override
    public void injectStoreList(StoreListFragment storeListFragment) {
      // StoreListFragment gets the shared store repository, the same one the store view models
      // read.
      injectStoreFragment(storeListFragment);
    }

    @Override
    public void injectEntryPoint(OrderMenuFragment orderMenuFragment) {
    }

    @Override
    public void injectRewardOffers(RewardOffersFragment rewardOffersFragment) {
    }

    @Override
    public void injectWalletDialog(WalletDialogFragment walletDialogFragment) {
    }

    @Override
    public void injectStoreLocator(StoreLocatorFragment storeLocatorFragment) {
    }

    @Override
    public void injectRewardCatalogList(RewardCatalogListFragment rewardCatalogListFragment) {
    }

    @Override
    public void injectRewardDetails(RewardDetailsFragment rewardDetailsFragment) {
    }

    @Override
    public void injectStoreDetail(StoreDetailFragment storeDetailFragment) {
      injectStoreDetailFragment(storeDetailFragment);
    }

    private StoreDetailFragment injectStoreDetailFragment(StoreDetailFragment instance) {
      // The fragment gets the cached cart singleton, so it and StoreDetailViewModel work on one
      // instance.
      StoreDetailBinder.setDataSource(instance, (BasketTimeApi) singletonCImpl.cartProvider.get());
      return instance;
    }

    private StoreListFragment injectStoreFragment(StoreListFragment instance) {
      // Same store repository instance that DeliverSelectStoreActivity and the eight
      // repository-backed view models get.
      StoreFragmentInjector.injectStoreDependency(instance, (LocationDataSource) singletonCImpl.storeRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * One per retained scope. It owns the retained lifecycle object and builds activity graphs under
   * itself.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    private Provider lifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle object lazy and single per retained graph, so every
      // activity graph built from here sees the same lifecycle instance.
      this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider(singletonCImpl, activityRetainedCImpl, 0));
    }

    private static final class ActivityRetainedProvider implements Provider {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      ActivityRetainedProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          // Only id 0 exists; any other id throws AssertionError.
          case 0: return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each activity graph gets this retained graph as its parent, so activities built from it
      // share its lifecycle.
      return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the provider is raw; it returns the one lifecycle cached above.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
  }

  /**
   * Root graph with 18 cached providers. Every child graph reads shared objects through these
   * fields, and injectApplication fills the application from them.
   */
  private static final class SingletonComponentImpl extends FragmentEntryPoint {
    private final ApplicationContextModule applicationModule;

    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * Field names do not tell what each provider returns; the cast at each use site does. For
     * example, appInfoProvider is read as RewardCatalog and walletProvider as RemoteConfigReader.
     */
    private Provider appInfoProvider;

    private Provider apiServiceProvider;

    private Provider primaryApiProvider;

    private Provider secondaryApiProvider;

    private Provider storeRepositoryProvider;

    private Provider sessionProvider;

    private Provider preferencesProvider;

    private Provider cartProvider;

    private Provider analyticsProvider;

    private Provider localPreferencesProvider;

    private Provider loggerProvider;

    private Provider localStoreProvider;

    private Provider userProvider;

    private Provider walletProvider;

    private Provider rewardsProvider;

    private Provider offersProvider;

    private Provider locationProvider;

    private Provider contextProvider;

    private SingletonComponentImpl(ApplicationContextModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      // Providers are assigned before the constructor returns, so no child graph or injection can
      // meet a null provider.
      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationModuleParam) {
      // Assignment order does not follow the ids and need not: a SingletonProvider reads other
      // provider fields only inside get(), after all are set. DoubleCheck builds each object on
      // its first get and returns the same one afterwards, once per root graph.
      this.appInfoProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 0));
      this.apiServiceProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 2));
      this.primaryApiProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 4));
      this.secondaryApiProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 5));
      this.storeRepositoryProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 3));
      this.sessionProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 6));
      this.preferencesProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 1));
      this.cartProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 9));
      this.analyticsProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 8));
      this.localPreferencesProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 10));
      this.loggerProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 7));
      this.localStoreProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 11));
      this.userProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 12));
      this.walletProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 13));
      this.rewardsProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 14));
      this.offersProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 15));
      this.locationProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 16));
      this.contextProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 17));
    }

    /**
     * Creates the object for one id. Its dependencies come from other cached providers, so an
     * object needed by several others is built only once.
     */
    private static final class SingletonProvider implements Provider {
      private final int id;

      private final SingletonComponentImpl singletonCImpl;

      SingletonProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
                this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {

          case 0: return PreferencesEntryPoints.getPreferencesEntryPoint();

          // Example: the first preferencesProvider.get() runs id 1. It pulls apiService (id 2),
          // then the store repository (id 3, which builds primaryApi id 4 and secondaryApi id 5),
          // then session (id 6, which needs the context). Later gets return the cached results.
          case 1: return SyncEntryPoints.getSyncEntryPoint((CoroutineScope) singletonCImpl.apiServiceProvider.get(), (LocationDataSource) singletonCImpl.storeRepositoryProvider.get(), (SignalRConfig) singletonCImpl.sessionProvider.get());

          case 2: return ViewModelProvider.getViewModel();

          case 3: return UserEntryPoints.getUserEntryPoint((StoreScheduleCache) singletonCImpl.primaryApiProvider.get(), (StoreCache) singletonCImpl.secondaryApiProvider.get());

          case 4: return CartProvider.getCart();

          case 5: return AuthEntryPoints.getAuthEntryPoint();

          // Ids 6, 10 and 17 take the application context from the module given to the builder.
          case 6: return ApiEntryPoints.getApiEntryPoint(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

          case 7: return RepositoryEntryPoints.getRepositoryEntryPoint((CoroutineScope) singletonCImpl.apiServiceProvider.get(), (WalletActions) singletonCImpl.analyticsProvider.get(), (ActiveOrderConfig) singletonCImpl.localPreferencesProvider.get());

          case 8: return NetworkEntryPoints.getNetworkEntryPoint((BasketTimeApi) singletonCImpl.cartProvider.get(), (LocationDataSource) singletonCImpl.storeRepositoryProvider.get());

          case 9: return StorageEntryPoints.getStorageEntryPoint((StoreScheduleCache) singletonCImpl.primaryApiProvider.get());

          case 10: return ContextEntryPoints.getContextEntryPoint(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

          case 11: return CacheEntryPoints.getCacheEntryPoint();

          case 12: return SessionProvider.getSession();

          // The argument for id 13 is fetched inline, not from a cached provider of this graph;
          // DoubleCheck still runs this case only once.
          case 13: return DatabaseEntryPoints.getDatabaseEntryPoint(AnalyticsEntryPoints.getAnalyticsEntryPoint());

          case 14: return RepositoryProvider.getRepository();

          case 15: return SettingsEntryPoints.getSettingsEntryPoint();

          case 16: return ThemeEntryPoints.getThemeEntryPoint();

          case 17: return ContextProvider.getContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

          // Reached only for an id outside 0 to 17.
          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Hilt reads this set as an option; returning an empty set supplies no value for it.
      return Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new retained graph that shares this root's singletons.
      return new ActivityRetainedComponentBuilder(singletonCImpl);
    }

    @Override
    public void initialize(DrabeLioApplication application) {
      // Reached from DrabeLioBaseApplication.inject() through the AppInitializer cast, once per
      // application.
      injectApplication(application);
    }

    private DrabeLioApplication injectApplication(DrabeLioApplication instance) {
      // These gets fix the first-use build order at start-up. appInfo (id 0) comes first, then
      // preferences (id 1, pulling ids 2 to 6), then logger (id 7, pulling analytics id 8 with
      // cart id 9, and localPreferences id 10). The last line finds analytics already cached.
      ApplicationInjector.injectSecondService(instance, (RewardCatalog) appInfoProvider.get());
      ApplicationInjector.injectFourthService(instance, (StoreStatusHub) preferencesProvider.get());
      ApplicationInjector.injectThirdService(instance, (ActiveOrdersClient) loggerProvider.get());
      ApplicationInjector.injectFirstService(instance, (WalletActions) analyticsProvider.get());
      return instance;
    }
  }
}
