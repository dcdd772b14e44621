/*
 * Static wrapper over one SharedPreferences file. The file is opened by the first init call. Each
 * getter and putter catches failures, including use before init, and returns a fallback instead of
 * throwing.
 */
package com.jallemex.will.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static SharedPreferences preferences;


    public static void init(Context context, String name) {
        // Only the first init takes effect; later calls with another name keep the original file.
        if (preferences == null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public static boolean putBoolean(String name, boolean value) {
        boolean result = false;
        try {
            // apply writes in the background, so a true result means the change was queued, not
            // that it is on disk.
            preferences.edit().putBoolean(name, value).apply();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static boolean getBoolean(String name, boolean defaultValue) {
        // If the read fails, this returns false rather than defaultValue.
        boolean value = false;
        try {
            value = preferences.getBoolean(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean putString(String name, String value) {
        boolean result = false;
        try {
            preferences.edit().putString(name, value).apply();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getString(String name) {
        String value = "";
        try {
            value = preferences.getString(name, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getString(String name, String defaultValue) {
        // If the read fails, this returns "" rather than defaultValue.
        String value = "";
        try {
            value = preferences.getString(name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
