package com.jallemex.will.common.util;

import android.content.Context;

import java.util.Locale;

/**
 * Start-up of the app's statistics, and the time format the statistics and players show.
 */
public class StatsInit {

    /**
     * Application context, not the caller's, so this static field keeps no activity alive.
     */
    private static Context appContext;

    /**
     * No statistics service is configured for this app: this only keeps the application context.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15". */
    public static String formatTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Negative input shows as "00:00". Minutes are not capped at 59: 3725 gives "62:05".
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A recording length in seconds, shown as formatTime shows it. */
    public static String formatDuration(int seconds) {
        return formatTime(seconds);
    }
}
