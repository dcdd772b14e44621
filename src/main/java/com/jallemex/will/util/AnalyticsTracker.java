package com.jallemex.will.util;

import android.content.Context;

/**
 * Usage tracking. It is prepared with the application context before the privacy dialog
 * (init(Context)) and switched on only once the user agrees (init()).
 */
public enum AnalyticsTracker {
    INSTANCE;

    private Context context;
    private boolean enabled;

    public void init(Context context) {
        // The application context is kept, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    public void init() {
        // Called before init(Context), this leaves tracking off.
        enabled = context != null;
    }
}
