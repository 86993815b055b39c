package app.promo;

import com.seltatix.apps.stock.views.takeover.InStoreTakeOverActivity;

/**
 * Hilt injector of the in-store takeover activity.
 */
public interface PromoInjector {
    void injectInStoreTakeOver(InStoreTakeOverActivity inStoreTakeOverActivity);
}
