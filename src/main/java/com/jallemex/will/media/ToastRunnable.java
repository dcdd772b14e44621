package com.jallemex.will.media;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast on the thread that runs it. It cancels the toast stored in ToastUtils.toast,
 * then makes and stores the new one, so at most one toast from this class is on screen.
 */
final class ToastRunnable implements Runnable {
    final boolean isLong;
    final String message;
    final Context context;


    ToastRunnable(boolean isLong, Context context, String message) {
        this.isLong = isLong;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        if (null != ToastUtils.toast) {
            ToastUtils.toast.cancel();
            ToastUtils.toast = null;
        }
        // The flag picks between the platform's long and short display durations.
        ToastUtils.toast = Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        ToastUtils.toast.show();
    }
}
