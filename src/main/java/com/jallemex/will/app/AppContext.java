/*
 * Static holder of the one AppMain instance; getApp, get, getInstance and getContext all return
 * that same reference, the last typed as Context, and init does exactly what setApp does.
 */
package com.jallemex.will.app;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jallemex.will.AppMain;

public class AppContext {

    /**
     * Holds one static AppMain; getApp returns null until init or setApp runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppMain app;

    public static AppMain getApp() {
        return app;
    }

    public static void setApp(AppMain app) {
        AppContext.app = app;
    }

    public static void init(AppMain app) {
        setApp(app);
    }

    public static AppMain get() {
        return app;
    }

    public static AppMain getInstance() {
        return app;
    }

    public static Context getContext() {
        return app;
    }
}
