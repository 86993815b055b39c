/*
 * Wraps one private SharedPreferences file behind static helpers for reading and writing booleans,
 * ints and string sets. Each read or write looks the file up again through the application
 * instance, so the application must exist before any call. Writes go through the core-ktx edit
 * block, which applies them without waiting for the disk.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.seltatix.apps.stock.DrabeLioApplication

internal class AppPreferences {
    companion object {

        /**
         * A getter rather than a stored value, so nothing is cached and every call asks the
         * application for the file anew.
         */
        private val prefs: SharedPreferences
            get() = DrabeLioApplication.getInstance()
                .getSharedPreferences("DrabeLioApplication", Context.MODE_PRIVATE)


        fun getBoolean(key: String, default: Boolean = false): Boolean =
            prefs.getBoolean(key, default)

        fun getInt(key: String, default: Int = 0): Int =
            prefs.getInt(key, default)

        /**
         * Returns an empty set when the key is absent or the stored value comes back null, so
         * callers never receive null.
         */
        fun getStringSet(key: String): Set<String> =
            prefs.getStringSet(key, mutableSetOf()) ?: emptySet()


        /**
         * JvmStatic lets Java callers use AppPreferences.putBoolean without going through
         * Companion.
         */
        @JvmStatic
        fun putBoolean(key: String, value: Boolean) {
            prefs.edit { putBoolean(key, value) }
        }

        fun putInt(key: String, value: Int) {
            prefs.edit { putInt(key, value) }
        }

        fun putStringSet(key: String, value: Set<String>) {
            prefs.edit { putStringSet(key, value) }
        }
    }
}
