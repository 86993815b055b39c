package com.seltatix.apps.stock;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric gives each test a new application with new, empty files, so the in-memory Realm store
 * (stubs/io/realm), which lives as long as the JVM, starts each test empty too: no test reads rows an
 * earlier one left. Registered in META-INF/services; it runs before the application is created.
 */
public class EmptyRealmEachTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> store = Class.forName("io.realm.InMemoryStore");
            Field stores = store.getDeclaredField("STORES");
            stores.setAccessible(true);
            synchronized (store) {
                ((Map<?, ?>) stores.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
