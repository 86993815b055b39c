/*
 * Static wrapper around a single private SharedPreferences file named by prefsName. getPreferences
 * opens it lazily from RealmSetup.appContext, so that context must be set before any getter or
 * setter is called. Getters return the supplied default when the key is missing. removeValue and
 * putString save with commit, which writes synchronously; putInt, putLong and putBoolean save with
 * apply, which writes asynchronously.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.location.RealmSetup;

import java.util.Set;

public abstract class UserDefaultsHelper {

    static String prefsName = "UserDefaults";
    /**
     * Filled on first use by getPreferences and reused for every later call.
     */
    static SharedPreferences prefs;
    public static void removeValue(String key) {
        SharedPreferences.Editor editor = getPreferences ().edit();
        editor.remove(key);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultVal) {
        return getPreferences ().getBoolean(key, defaultVal);
    }
    public static SharedPreferences getPreferences () {
        // Not synchronized; racing first calls can each assign prefs, but the value stays usable
        // because Android returns the same instance for the same file name.
        if (prefs == null) {
            prefs = RealmSetup.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static int getInt(String key, int defaultVal) {
        return getPreferences ().getInt(key, defaultVal);
    }
    public static String getString(String key, String defaultVal) {
        return getPreferences ().getString(key, defaultVal);
    }
    /**
     * Uses a raw Set, so callers get an unchecked Set and must cast the elements to String
     * themselves.
     */
    public static Set getStringSet(String key, Set defaultVal) {
        return getPreferences ().getStringSet(key, defaultVal);
    }



    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences ().edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPreferences ().edit();
        editor.putLong(key, value);
        editor.apply();
    }
    public static void putString(String key, String value) {
        SharedPreferences.Editor edit = getPreferences ().edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences ().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }




}
