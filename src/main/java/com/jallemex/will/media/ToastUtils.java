/*
 * Entry points for showing toast messages. Resource ids are resolved through the app context, and
 * a null context or empty text is dropped. Each message is wrapped in a ToastRunnable and posted
 * to the main looper, which replaces any toast already showing.
 */
package com.jallemex.will.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallemex.will.app.AppContext;

/**
 * directly using android toast show message.
 */
public class ToastUtils {

    /**
     * The last toast shown. It is read and replaced only inside ToastRunnable, which runs on the
     * main thread.
     */
    static Toast toast;

    public static void showShortMessage(String message) {
        showMessage(AppContext.getContext(), message, false);
    }

    public static void showShortMessage(int message) {
        // Ids of 0 or below are treated as "no message" and skipped before any resource lookup.
        if (message <= 0) return;
        Context context = AppContext.getContext();
        showMessage(context, context.getString(message), false);
    }


    public static void showLongMessage(int message) {
        if (message <= 0) return;
        Context context = AppContext.getContext();
        showMessage(context, context.getString(message), true);
    }

    public static void showLongMessage(String message) {
        // Only null is checked here; showMessage drops an empty string.
        if (message == null) return;
        showMessage(AppContext.getContext(), message, true);
    }


    public static void showMessage(Context context, String message, boolean isLong) {
        // A null or empty message, or a missing context, is ignored without any error.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Runnable runnable = new ToastRunnable(isLong, context, message);
        // toasts are shown on the main thread
        new Handler(Looper.getMainLooper()).post(runnable);
    }

}
