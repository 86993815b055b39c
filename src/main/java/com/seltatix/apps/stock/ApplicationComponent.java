package com.seltatix.apps.stock;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import api.PrimaryApi;
import api.SecondaryApi;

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

import data.AnalyticsEntryPoint;
import data.AppInfoProvider;
import data.Cart;
import data.LocalPreferences;
import data.LocalStoreEntryPoint;
import data.LoggerEntryPoint;
import data.PreferencesEntryPoint;
import data.SessionManager;
import data.StoreRepository;
import data.UserEntryPoint;

import delivery.ui.DeliveryBannerViewModelResolver;

import app.di.ActivityEntryPoint;
import di.AnalyticsEntryPointFactory;
import di.ApiServiceFactory;
import app.di.AppComponent;
import di.AppInfoProviderFactory;
import di.CartFactory;
import di.ContextFactory;
import app.di.FragmentEntryPoint;
import di.LocalPreferencesFactory;
import di.LocalStoreEntryPointFactory;
import di.LocationEntryPointFactory;
import di.LoggerEntryPointFactory;
import di.OffersEntryPointFactory;
import di.PreferencesEntryPointFactory;
import di.PrimaryApiFactory;
import di.RewardsEntryPointFactory;
import di.SecondaryApiFactory;
import app.di.ServiceEntryPoint;
import di.SessionManagerFactory;
import di.StoreRepositoryFactory;
import di.UserEntryPointFactory;
import app.di.ViewModelEntryPoint;
import di.WalletDependencyFactory;
import di.WalletEntryPointFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kd.k0_2;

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

import services.LocationEntryPoint;
import services.OffersEntryPoint;
import services.RewardsEntryPoint;

import storedetail.LicensingModule;

import app.storelocator.StoreLocatorFragment;
import storelocator.StoreLocatorViewModelResolver;

import stores.ViewModelModule;

import takeover.PromoViewModelResolver;

import app.wallet.WalletDialogFragment;
import wallet.WalletViewModelResolver;

import walletservice.WalletEntryPoint;

/** Dependency graph for the application, its activities, fragments and view models. */
public abstract class ApplicationComponent {
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * setApplicationModule must be called before build(). The module supplies the application
   * context read by the session, local preferences and context singletons.
   */
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule applicationModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder setApplicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Each call creates a separate singleton graph with its own caches. DrabeLioBaseApplication
     * calls it through its component manager.
     */
    public FragmentEntryPoint build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationModule);
    }
  }

  /**
   * Each build() makes a new retained component with its own lifecycle provider, while the
   * singleton graph stays shared.
   */
  private static final class ActivityRetainedComponentBuilder implements com.seltatix.apps.stock.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityEntryPoint build() {
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * activity(...) must be called before build(), otherwise build() throws IllegalStateException.
   */
  private static final class ActivityComponentBuilder implements com.seltatix.apps.stock.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;


    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * fragment(...) must be called before build(). The new fragment component keeps its parent
   * activity component and takes its view model factories from it.
   */
  private static final class FragmentComponentBuilder implements com.seltatix.apps.stock.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityComponentImpl;


    private Fragment fragment;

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
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Both setters must be called before build(). A missing value makes build() throw
   * IllegalStateException, and a null argument makes its setter throw NullPointerException.
   */
  private static final class ViewModelComponentBuilder implements com.seltatix.apps.stock.ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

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
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Created by ViewModelComponentBuilder.build(). It holds one provider per view model, and all of
   * them share the singleton graph.
   */
  private static final class ViewModelComponentImpl extends ServiceEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ViewModelComponentImpl viewModelCImpl = this;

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

    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each id must equal a case number in ViewModelProvider.get, and the field name tells which
     * view model that id builds; 7, for example, builds ProceedToCartViewModel. The two parameters
     * are accepted but none of the providers set up here reads them.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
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

    /**
     * Keys are the fully qualified class names of the view models, each paired with the provider
     * that builds that class. A key naming a different class than its provider builds would hand
     * out an object of the wrong type. A new map, sized for the 18 entries, is built on every
     * call.
     */
    @Override
    public Map getViewModelMap() {
      return MapBuilder.newMapBuilder(18).put("com.seltatix.apps.stock.views.order.checkout.CheckoutTipViewModel", checkoutTipViewModelProvider).put("com.seltatix.apps.stock.views.dashboard.DashboardViewModel", dashboardViewModelProvider).put("com.seltatix.apps.stock.views.profile.DeleteAccountViewModel", deleteAccountViewModelProvider).put("com.seltatix.apps.stock.views.order.delivery.DeliveryBannerViewModel", deliveryBannerViewModelProvider).put("com.seltatix.apps.stock.views.takeover.InStoreTakeOverViewModel", inStoreTakeOverViewModelProvider).put("com.seltatix.apps.stock.views.profile.NotificationPreferencesViewModel", notificationPreferencesViewModelProvider).put("com.seltatix.apps.stock.views.order.menu.OrderMenuViewModel", orderMenuViewModelProvider).put("com.seltatix.apps.stock.views.order.ProceedToCartViewModel", proceedToCartViewModelProvider).put("com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailViewModel", productDetailViewModelProvider).put("com.seltatix.apps.stock.views.order.product.productlist.ProductListViewModel", productListViewModelProvider).put("com.seltatix.apps.stock.views.order.reorder.ReOrderViewModel", reOrderViewModelProvider).put("com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogViewModel", rewardCatalogViewModelProvider).put("com.seltatix.apps.stock.views.rewards.RewardDetailViewModel", rewardDetailViewModelProvider).put("com.seltatix.apps.stock.views.rewards.RewardOfferViewModel", rewardOfferViewModelProvider).put("com.seltatix.apps.stock.views.store.storedetail.StoreDetailViewModel", storeDetailViewModelProvider).put("com.seltatix.apps.stock.views.store.storesearch.StoreLocatorViewModel", storeLocatorViewModelProvider).put("com.seltatix.apps.stock.views.store.StoreViewModel", storeViewModelProvider).put("com.seltatix.apps.stock.views.wallet.WalletViewModel", walletViewModelProvider).build();
    }

    private static final class ViewModelProvider implements Provider {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      private final int id;

      ViewModelProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Not wrapped in DoubleCheck, so each call builds a new view model. Only the constructor
       * arguments, taken from the singleton providers, are shared between instances.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0: return
              new CheckoutTipViewModel((StoreRepository) singletonCImpl.storeRepositoryProvider.get());

          // Reads nine singletons. The first call creates any of them that do not exist yet,
          // including the context binding (id 17).
          case 1: return
              new DashboardViewModel((AnalyticsEntryPoint) singletonCImpl.analyticsProvider.get(), (AppInfoProvider) singletonCImpl.appInfoProvider.get(), (RewardsEntryPoint) singletonCImpl.rewardsProvider.get(), (OffersEntryPoint) singletonCImpl.offersProvider.get(), (LocationEntryPoint) singletonCImpl.locationProvider.get(), (PreferencesEntryPoint) singletonCImpl.preferencesProvider.get(), (StoreRepository) singletonCImpl.storeRepositoryProvider.get(), (WalletEntryPoint) singletonCImpl.walletProvider.get(), (Context) singletonCImpl.contextProvider.get());

          case 2: return
              new DeleteAccountViewModel();

          case 3: return
              new DeliveryBannerViewModel((StoreRepository) singletonCImpl.storeRepositoryProvider.get());

          case 4: return
              new InStoreTakeOverViewModel((RewardsEntryPoint) singletonCImpl.rewardsProvider.get(), (AppInfoProvider) singletonCImpl.appInfoProvider.get(), (WalletEntryPoint) singletonCImpl.walletProvider.get());

          case 5: return
              new NotificationPreferencesViewModel((UserEntryPoint) singletonCImpl.userProvider.get());

          case 6: return
              new OrderMenuViewModel((AnalyticsEntryPoint) singletonCImpl.analyticsProvider.get(), (StoreRepository) singletonCImpl.storeRepositoryProvider.get(), (AppInfoProvider) singletonCImpl.appInfoProvider.get());

          case 7: return
              new ProceedToCartViewModel((StoreRepository) singletonCImpl.storeRepositoryProvider.get());

          case 8: return
              new ProductDetailViewModel((AnalyticsEntryPoint) singletonCImpl.analyticsProvider.get());

          case 9: return
              new ProductListViewModel((StoreRepository) singletonCImpl.storeRepositoryProvider.get());

          case 10: return
              new ReOrderViewModel((AnalyticsEntryPoint) singletonCImpl.analyticsProvider.get());

          case 11: return
              new RewardCatalogViewModel((AppInfoProvider) singletonCImpl.appInfoProvider.get());

          case 12: return
              new RewardDetailViewModel((AppInfoProvider) singletonCImpl.appInfoProvider.get());

          case 13: return
              new RewardOfferViewModel((AppInfoProvider) singletonCImpl.appInfoProvider.get());

          case 14: return
              new StoreDetailViewModel((Cart) singletonCImpl.cartProvider.get());

          case 15: return
              new StoreLocatorViewModel((StoreRepository) singletonCImpl.storeRepositoryProvider.get());

          case 16: return
              new StoreViewModel((StoreRepository) singletonCImpl.storeRepositoryProvider.get());

          case 17: return
              new WalletViewModel((AppInfoProvider) singletonCImpl.appInfoProvider.get());

          // Only ids 0 to 17 are assigned in initialize; any other id fails with AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity graph with no cached bindings of its own. The helper objects below are rebuilt on
   * each injection, and everything shared comes from singletonCImpl.
   */
  private static final class ActivityComponentImpl extends AppComponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * basketPresenter() builds a new BasketViewModel for every BasketActivity injected here; only
     * its seven arguments are shared singletons.
     */
    private BasketActivity injectBasketActivity(BasketActivity instance) {
      BasketActivityInjector.injectDependency(instance, basketPresenter());
      return instance;
    }

    private DeliverSelectStoreActivity injectDeliverSelectStoreActivity(
        DeliverSelectStoreActivity instance) {
      DeliverSelectStoreAccess.setStore(instance, (StoreRepository) singletonCImpl.storeRepositoryProvider.get());
      return instance;
    }

    private LogInActivity injectLogInActivity(LogInActivity instance) {
      LogInActivityInjector.injectSession(instance, (LoggerEntryPoint) singletonCImpl.loggerProvider.get());
      return instance;
    }

    private MoreActivity injectMoreActivity(MoreActivity instance) {
      MoreActivityInjector.injectRewardCatalog(instance, (AppInfoProvider) singletonCImpl.appInfoProvider.get());
      return instance;
    }

    private OrderTimingActivity injectOrderTimingActivity(OrderTimingActivity instance) {
      OrderTimingActivityInjector.injectViewModel(instance, orderTimingHelper());
      return instance;
    }

    /**
     * Builds a new set of 18 names on every call, one from each resolver method, matching the
     * count of view models mapped in getViewModelMap. Because the result is a set, a name returned
     * twice would appear only once.
     */
    public Set getInjectionModules() {
      return SetBuilder.newSetBuilder(18).add(CheckoutTipViewModelLocator.getViewModelClassName()).add(TipModule.resolveViewModelName()).add(DeleteAccountViewModelResolver.getViewModel()).add(DeliveryBannerViewModelResolver.resolveViewModelName()).add(PromoViewModelResolver.resolveViewModelName()).add(NotificationPreferencesViewModelResolver.getViewModel()).add(OrderMenuViewModelResolver.resolveViewModel()).add(ProceedToCartViewModelResolver.resolveViewModelName()).add(ProductDetailLookup.resolveViewModelName()).add(ViewModelResolver.resolveViewModel()).add(ReOrderViewModelResolver.resolveViewModelName()).add(RewardsModule.resolveViewModelName()).add(ProductModels.resolveViewModelName()).add(LoyaltyModels.resolveViewModelName()).add(LicensingModule.resolveViewModelName()).add(StoreLocatorViewModelResolver.resolveViewModelName()).add(ViewModelModule.resolveViewModelName()).add(WalletViewModelResolver.resolveViewModelName()).build();
    }

    /**
     * Each call creates a new factory holder and a new ViewModelComponentBuilder. View models made
     * through it see the singleton and retained components, but not this activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getInjectionModules(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public com.seltatix.apps.stock.FragmentComponentBuilder getFragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * No members are injected for this activity, so the call does nothing. The same holds for
     * every other empty inject method in this class.
     */
    @Override
    public void injectDashboard(DashboardActivity dashboardActivity) {
    }

    @Override
    public void injectNewOrder(NewOrderActivity newOrderActivity) {
    }

    @Override
    public void injectStores(StoresActivity storesActivity) {
    }

    @Override
    public void injectBasket(BasketActivity basketActivity) {
      injectBasketActivity(basketActivity);
    }

    @Override
    public void injectOrderTiming(OrderTimingActivity orderTimingActivity) {
      injectOrderTimingActivity(orderTimingActivity);
    }

    @Override
    public void injectMore(MoreActivity moreActivity) {
      injectMoreActivity(moreActivity);
    }

    @Override
    public void injectLogIn(LogInActivity logInActivity) {
      injectLogInActivity(logInActivity);
    }

    @Override
    public void injectDeliverSelectStore(DeliverSelectStoreActivity deliverSelectStoreActivity) {
      injectDeliverSelectStoreActivity(deliverSelectStoreActivity);
    }

    @Override
    public void injectProductList(ProductListActivity productListActivity) {
    }

    @Override
    public void injectProductDetails(ProductDetailsActivity productDetailsActivity) {
    }

    @Override
    public void injectStoreDetail(StoreDetailActivity storeDetailActivity) {
    }

    @Override
    public void injectDeleteAccount(DeleteAccountDialog deleteAccountDialog) {
    }

    @Override
    public void injectDeleteAccountSuccess(DeleteAccountSuccessDialog deleteAccountSuccessDialog) {
    }

    @Override
    public void injectInStoreTakeOver(InStoreTakeOverActivity inStoreTakeOverActivity) {
    }

    @Override
    public void injectCheckoutTip(CheckoutTipActivity checkoutTipActivity) {
    }

    @Override
    public void injectRewardCatalogDetails(RewardCatalogDetailsActivity rewardCatalogDetailsActivity) {
    }

    @Override
    public void injectNotificationPreferences(NotificationPreferencesActivity notificationPreferencesActivity) {
    }

    /**
     * Not cached: each OrderTimingActivity injection gets its own SessionViewModel around the one
     * shared Cart.
     */
    private SessionViewModel orderTimingHelper() {
      return new SessionViewModel((Cart) singletonCImpl.cartProvider.get());
    }

    private BasketViewModel basketPresenter() {
      return new BasketViewModel((LocalStoreEntryPoint) singletonCImpl.localStoreProvider.get(), (AppInfoProvider) singletonCImpl.appInfoProvider.get(), (Cart) singletonCImpl.cartProvider.get(), (UserEntryPoint) singletonCImpl.userProvider.get(), (AnalyticsEntryPoint) singletonCImpl.analyticsProvider.get(), (StoreRepository) singletonCImpl.storeRepositoryProvider.get(), (WalletEntryPoint) singletonCImpl.walletProvider.get());
    }
  }

  /**
   * Per-fragment graph. Only StoreListFragment and StoreDetailFragment receive members; the other
   * inject methods do nothing.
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

    /**
     * Delegates to the host activity, so a fragment gets the same view model names and the same
     * kind of factory. A new factory is still built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
      return activityCImpl.getViewModelFactories();
    }

    @Override
    public void injectDashboardHome(DashboardHomeFragment dashboardHomeFragment) {
    }

    @Override
    public void injectDashboardRewards(DashboardRewardsFragment dashboardRewardsFragment) {
    }

    @Override
    public void injectReOrder(ReOrderFragment reOrderFragment) {
    }

    @Override
    public void injectReOrder2(ReOrderFragment2 reOrderFragment2) {
    }

    @Override
    public void injectStoreSelection(StoreSelectionFragment storeSelectionFragment) {
    }

    @Override
    public void injectStoreList(StoreListFragment storeListFragment) {
      injectStoreFragment(storeListFragment);
    }

    @Override
    public void injectOrderMenu(OrderMenuFragment orderMenuFragment) {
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
      StoreDetailBinder.setDataSource(instance, (Cart) singletonCImpl.cartProvider.get());
      return instance;
    }

    private StoreListFragment injectStoreFragment(StoreListFragment instance) {
      StoreFragmentInjector.injectStoreDependency(instance, (StoreRepository) singletonCImpl.storeRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * The lifecycle object is created on the first getActivityRetainedLifecycle() call and is then
   * reused for as long as this component exists.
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
          // Id 0 is the only binding; any other id fails with AssertionError.
          case 0: return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public com.seltatix.apps.stock.ActivityComponentBuilder getActivityComponentBuilder() {
      return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
  }

  /**
   * Root of the graph: it holds the application module and every cached singleton. Child
   * components read its provider fields directly, so changing a field's id changes what every
   * child receives.
   */
  private static final class SingletonComponentImpl extends FragmentEntryPoint {
    private final ApplicationContextModule applicationModule;

    private final SingletonComponentImpl singletonCImpl = this;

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
      initialize(applicationModuleParam);

    }

    /**
     * Every singleton binding is wrapped in DoubleCheck, so its factory runs at most once and
     * later get() calls return the cached object. The ids are the case numbers in
     * SingletonProvider.get and are not in field order. Each field must keep the id of its own
     * case: storeRepositoryProvider is 3, not 4. A provider reads the other providers' fields only
     * when it is called, and every field is set before any get() can run. So the order of
     * assignment here does not decide the order of creation.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationModuleParam) {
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
     * Builds the singleton for one id. Dependencies are fetched through the component's cached
     * provider fields, so a request for one binding can create others first. For example, id 7
     * (logger) pulls in the API service, local preferences and analytics, and analytics in turn
     * pulls in the cart and the store repository. No chain of dependencies may lead back to the id
     * that started it.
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

          case 0: return AppInfoProviderFactory.provide();

          case 1: return PreferencesEntryPointFactory.provide((k0_2) singletonCImpl.apiServiceProvider.get(), (StoreRepository) singletonCImpl.storeRepositoryProvider.get(), (SessionManager) singletonCImpl.sessionProvider.get());

          case 2: return ApiServiceFactory.provide();

          case 3: return StoreRepositoryFactory.provide((PrimaryApi) singletonCImpl.primaryApiProvider.get(), (SecondaryApi) singletonCImpl.secondaryApiProvider.get());

          case 4: return PrimaryApiFactory.provide();

          case 5: return SecondaryApiFactory.provide();

          // Reads the application context from the module rather than through a provider. The same
          // holds for ids 10 and 17. Because these cases are reached only through DoubleCheck,
          // each of them does this once.
          case 6: return SessionManagerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

          case 7: return LoggerEntryPointFactory.provide((k0_2) singletonCImpl.apiServiceProvider.get(), (AnalyticsEntryPoint) singletonCImpl.analyticsProvider.get(), (LocalPreferences) singletonCImpl.localPreferencesProvider.get());

          case 8: return AnalyticsEntryPointFactory.provide((Cart) singletonCImpl.cartProvider.get(), (StoreRepository) singletonCImpl.storeRepositoryProvider.get());

          case 9: return CartFactory.provide((PrimaryApi) singletonCImpl.primaryApiProvider.get());

          case 10: return LocalPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

          case 11: return LocalStoreEntryPointFactory.provide();

          case 12: return UserEntryPointFactory.provide();

          // The wallet dependency is not a binding of its own. It is created inline and reaches
          // WalletEntryPointFactory only when the wallet singleton is first built.
          case 13: return WalletEntryPointFactory.provide(WalletDependencyFactory.provide());

          case 14: return RewardsEntryPointFactory.provide();

          case 15: return OffersEntryPointFactory.provide();

          case 16: return LocationEntryPointFactory.provide();

          case 17: return ContextFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

          // Only ids 0 to 17 are assigned in initialize. Any other id is a wiring error and fails
          // at once with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Always empty, so no module is disabled.
     */
    @Override
    public Set getDisabledModules() {
      return Collections.emptySet();
    }

    @Override
    public com.seltatix.apps.stock.ActivityRetainedComponentBuilder getActivityRetainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(singletonCImpl);
    }

    @Override
    public void initialize(DrabeLioApplication application) {
      injectApplication(application);
    }

    /**
     * The order of these calls sets the order in which singletons are first created. App info
     * comes first. Preferences then builds the API service, the store repository (with both APIs)
     * and the session. The logger then builds analytics (and with it the cart) and local
     * preferences, so analytics is already cached when the last line asks for it.
     */
    private DrabeLioApplication injectApplication(DrabeLioApplication instance) {
      ApplicationInjector.injectSecondService(instance, (AppInfoProvider) appInfoProvider.get());
      ApplicationInjector.injectFourthService(instance, (PreferencesEntryPoint) preferencesProvider.get());
      ApplicationInjector.injectThirdService(instance, (LoggerEntryPoint) loggerProvider.get());
      ApplicationInjector.injectFirstService(instance, (AnalyticsEntryPoint) analyticsProvider.get());
      return instance;
    }
  }
}
