/*
 * Dialog button listener that logs the user out through UserManager and then finishes the settings
 * activity.
 */
package com.jallemex.will.ui.activity;

import android.content.DialogInterface;

import com.jallemex.will.api.UserManager;

class SettingLogoutListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The logout runs before finish, so it has completed by the time the screen closes.
        UserManager.logout();

        activity.finish();
    }
}
