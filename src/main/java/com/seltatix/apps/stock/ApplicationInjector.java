package com.seltatix.apps.stock;

import app.rewards.WalletActions;
import app.rewards.RewardCatalog;
import app.rewards.ActiveOrdersClient;
import app.rewards.StoreStatusHub;

/**
 * Each setter writes one DrabeLioApplication field. Field names do not follow the types: the
 * AnalyticsEntryPoint, for example, goes into cartStore.
 */
public abstract class ApplicationInjector {

  public static void injectFirstService(DrabeLioApplication instance, WalletActions service) {
    instance.walletActions = service;
  }

  public static void injectSecondService(DrabeLioApplication instance, RewardCatalog service) {
    instance.rewardCatalog = service;
  }

  public static void injectThirdService(DrabeLioApplication instance, ActiveOrdersClient service) {
    instance.activeOrdersClient = service;
  }

  public static void injectFourthService(DrabeLioApplication instance, StoreStatusHub service) {
    instance.storeStatusHub = service;
  }
}
