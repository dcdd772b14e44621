package com.jallemex.will.util.stats;

import android.content.Context;

/**
 * Launch statistics. No statistics service is configured for this app: init keeps the context and
 * the app key, and sends nothing.
 */
public class StatisticsSdk {

    private Context context;
    private String appKey;

    public void init(Context context, String appKey) {
        // The application context is kept, so an activity passed in is not held; a later call
        // replaces both values.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }
}
