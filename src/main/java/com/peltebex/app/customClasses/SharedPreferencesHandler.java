/*
 * Static getters and setters for string, int and boolean values, all stored in one private
 * preferences file named by PREFS_NAME. Setters commit through apply(), which updates the
 * in-memory copy at once and writes to disk in the background. A read straight after a write
 * therefore already sees the new value.
 */
package com.peltebex.app.customClasses;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across launches in one private preferences file. Unset values read as null, 0 and
 * false; setting a String to null removes it.
 */
public class SharedPreferencesHandler {

    /**
     * Every method reads and writes this single file, so the same key can't hold two different
     * values.
     */
    private static final String PREFS_NAME = "ECommercePrefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValues(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void setStringValues(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getIntValues(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setIntValues(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanValues(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBooleanValues(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
