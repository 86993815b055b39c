package app.morelinks;

import com.seltatix.apps.stock.views.more.MoreActivity;

/**
 * Hilt entry point of the More screen: the activity component injects MoreActivity's fields.
 */
public interface MoreLinksInjector {
    void injectMore(MoreActivity moreActivity);
}
