/*
 * Tests LaunchActivity's start. On the first start it shows the privacy dialog and asks for
 * permissions, then moves to HomeActivity after a delay. On later starts, with "show_private"
 * false, it skips the dialog, and a refused permission ends in a toast and a finish.
 * answerPermissions answers the latest permission request with one result for all permissions. The
 * last test checks the flags that LaunchActivity.intentTo puts on its intent.
 */
package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jallemex.will.R;
import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.activity.login.LaunchActivity;
import com.jallemex.will.ui.widget.PrivateDialog;
import com.jallemex.will.util.prefs.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job 1: the start from LaunchActivity. */
public class StartTest extends HomeTestCase {

    @Test
    public void firstStartAsksPrivacyAndPermissionsThenSplashOpensHome() {
        // sFirstLaunch is true from freshScreens and show_private is not stored, so setup shows
        // the PrivateDialog.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivateDialog && dialog.isShowing());

        // Agreeing must store show_private as false. The read defaults to true, so a key that was
        // never written fails the assertion.
        withText(dialog.getWindow().getDecorView(), launch.getString(R.string.widget_private_agree)).performClick();
        assertFalse(PrefsHelper.getBoolean("show_private", true));
        answerPermissions(launch, PackageManager.PERMISSION_GRANTED);
        // Moves the main looper's clock forward two seconds so the delayed move to HomeActivity
        // runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(HomeActivity.class.getName(), nextStartedName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void laterStartSkipsTheDialogAndARefusalToastsAndCloses() {
        // Storing false before setup makes the launch skip the privacy dialog.
        PrefsHelper.putBoolean("show_private", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // Refusing every permission must show the feature toast and finish the launch activity.
        answerPermissions(launch, PackageManager.PERMISSION_DENIED);
        idle();

        assertTrue(ShadowToast.showedToast(launch.getString(R.string.permission_error_unable_to_use_feature)));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void theApplicationStartsLaunchInANewClearedTask() {
        // The intent starts from the application context, not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed. The exact equality also rules out any other flag.
        LaunchActivity.intentTo(RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    /** The user answers the permission request with this result for every permission. */
    static void answerPermissions(LaunchActivity launch, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        // One result per requested permission, all the same value, matching the array length the
        // callback expects.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        // A grant is also recorded on the application, so permission checks made after the
        // callback agree with it. A refusal leaves the permissions ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(launch.getApplication()).grantPermissions(request.requestedPermissions);
        }
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
