/*
 * Cancel listener for a dialog on a BaseActivity that does nothing, so cancelling only closes the
 * dialog.
 */
package com.jallemex.will.ui.activity;

import android.content.DialogInterface;

class BaseActivityCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;

    BaseActivityCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
