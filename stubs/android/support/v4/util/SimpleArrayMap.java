// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Material Dialogs 0.9.6.0 is built against: the members that library
// calls, handed on to their AndroidX successors.
package android.support.v4.util;

import java.util.HashMap;

public class SimpleArrayMap<K, V> {
    private final HashMap<K, V> entries = new HashMap<>();

    public V get(Object key) {
        return entries.get(key);
    }

    public V put(K key, V value) {
        return entries.put(key, value);
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }
}
