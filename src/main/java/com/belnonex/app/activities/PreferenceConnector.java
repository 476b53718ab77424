/*
 * Static helpers that all go through the context's default SharedPreferences, so every caller
 * reads what the others wrote.
 */
package com.belnonex.app.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings in its default SharedPreferences.
 */
public class PreferenceConnector {

    public static int readInteger(Context context, String key, int defValue) {
        // defValue is returned only when the key is absent, and readBoolean works the same way.
        return getPreferences(context).getInt(key, defValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        // commit writes synchronously on the calling thread, and its success result is dropped.
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
