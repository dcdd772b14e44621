/*
 * Runnable that hides the activity's loading dialog if it exists and is showing.
 */
package com.jallemex.will.ui.activity;

class BaseDialogDismissTask implements Runnable {
    final BaseActivity activity;

    BaseDialogDismissTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // dismiss can throw when the activity's window is already gone, and any such failure is
        // dropped here.
        try {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
