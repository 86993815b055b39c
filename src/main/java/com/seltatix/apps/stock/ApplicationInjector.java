package com.seltatix.apps.stock;

import data.AnalyticsEntryPoint;
import data.AppInfoProvider;
import data.LoggerEntryPoint;
import data.PreferencesEntryPoint;

/**
 * Each setter writes one DrabeLioApplication field. Field names do not follow the types: the
 * AnalyticsEntryPoint, for example, goes into cartStore.
 */
public abstract class ApplicationInjector {

  public static void injectFirstService(DrabeLioApplication instance, AnalyticsEntryPoint service) {
    instance.cartStore = service;
  }

  public static void injectSecondService(DrabeLioApplication instance, AppInfoProvider service) {
    instance.authSession = service;
  }

  public static void injectThirdService(DrabeLioApplication instance, LoggerEntryPoint service) {
    instance.locationTracker = service;
  }

  public static void injectFourthService(DrabeLioApplication instance, PreferencesEntryPoint service) {
    instance.accountSession = service;
  }
}
