package storage.prefs

/** Named key-value files the app keeps its flags and strings in. */
interface PreferenceStore {
    fun putBoolean(file: String, keyEntry: String, value: Boolean)

    fun getString(file: String, keyEntry: String, defaultValue: String): String

    fun putString(file: String, keyEntry: String, value: String)

    fun getBoolean(file: String, keyEntry: String, default: Boolean): Boolean

    fun contains(file: String, keyEntry: String): Boolean
}
