/*
 * Runs when the user accepts the privacy dialog. It sets the show_private preference to false and
 * initializes the Umeng SDK and the app's AnalyticsTracker, so analytics start only after
 * agreement. It then moves on to the permission check that leads into the launch flow.
 */
package com.jallemex.will.ui.activity.login;

import com.jallemex.will.util.AnalyticsTracker;
import com.jallemex.will.util.prefs.PrefsHelper;
import com.jallemex.will.ui.widget.PrivateDialog;
import com.umeng.commonsdk.UMConfigure;

class PrivacyAgreeListener implements PrivateDialog.AgreeListener {

    final LaunchActivity activity;

    PrivacyAgreeListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        PrefsHelper.putBoolean("show_private", false);
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        AnalyticsTracker.INSTANCE.init();
        PermissionHelper.checkAndRequestPermissions(activity);
    }
}
