/*
 * Opens the "user_config" SharedPreferences file once on the first init call; later calls keep it.
 */
package com.jallemex.will.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserConfigPrefs {
    private static SharedPreferences preferences;


    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("user_config", Context.MODE_PRIVATE);
        }
    }




}
