package app.di;

import com.seltatix.apps.stock.DrabeLioApplication;

/**
 * Implementations receive the DrabeLioApplication instance and perform their setup against it.
 */
public interface AppInitializer {
   void initialize(DrabeLioApplication application);
}
