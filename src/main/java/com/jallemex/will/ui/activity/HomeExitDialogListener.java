package com.jallemex.will.ui.activity;

import android.content.DialogInterface;

/**
 * The confirm button of the exit dialog closes the home screen, which leaves the app.
 */
class HomeExitDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any dialog button wired to this listener finishes the activity; the which value is
        // ignored.
        activity.finish();
    }
}
