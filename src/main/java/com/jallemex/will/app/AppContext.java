package com.jallemex.will.app;

import android.annotation.SuppressLint;

import com.jallemex.will.AppMain;

public class AppContext {

    /**
     * Holds one static AppMain; getApp returns null until setApp runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppMain app;

    public static AppMain getApp() {
        return app;
    }

    public static void setApp(AppMain app) {
        AppContext.app = app;
    }
}
