/*
 * Implements PreferenceStore over Android SharedPreferences. Each call opens the named file in
 * private mode and reads, writes or checks one key. Writes use apply, so they return before the
 * change reaches disk.
 */
package storage.prefs

import android.content.Context

class SharedPrefsStore(private val context: Context): PreferenceStore {
    override fun putBoolean(file: String, keyEntry: String, value: Boolean) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE)
            .edit().putBoolean(keyEntry, value).apply()
    }

    /**
     * orEmpty maps a null result from getString to an empty string, so callers never get null.
     */
    override fun getString(file: String, keyEntry: String, defaultValue: String) =
        context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(keyEntry, defaultValue).orEmpty()

    override fun putString(file: String, keyEntry: String, value: String) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE)
            .edit().putString(keyEntry, value).apply()
    }

    override fun getBoolean(file: String, keyEntry: String, default: Boolean) =
        context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(keyEntry, default)

    override fun contains(file: String, keyEntry: String) =
        context.getSharedPreferences(file, Context.MODE_PRIVATE).contains(keyEntry)
}
