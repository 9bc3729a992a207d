/*
 * Reads and writes int values in the app's default shared preferences.
 */
package com.quasatra.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class Preferences {

    public static void putIntPref(Context context, String key, int value) {
        // A null context or key makes the write a no-op; commit writes synchronously.
        if (context == null || key == null) {
            return;
        }

        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();

    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        // A null context or key returns the default.
        if (context == null || key == null) {
            return defaultValue;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);

    }}
