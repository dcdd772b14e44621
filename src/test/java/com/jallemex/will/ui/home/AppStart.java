package com.jallemex.will.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jallemex.will.R;
import com.jallemex.will.ui.activity.login.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the program here: the backend stand-in, then the app from the launcher its manifest
 * declares, as a user would (agree, grant the permissions); prints each screen and its texts.
 */
public class AppStart extends HomeTestCase {

    @Test
    public void start() throws Exception {
        // This is the launcher intent that the app's manifest declares.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launcher);
        // The privacy dialog is agreed to by the text of its button, before any permission is
        // answered.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.widget_private_agree)).performClick();
        StartTest.answerPermissions((LaunchActivity) screen, PackageManager.PERMISSION_GRANTED);
        // Moves the main clock 2 s ahead so the launch screen's delayed steps run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = nextStarted();
        // Skips intents aimed at other packages until one of the app's own screens comes up. If
        // none comes, nextStarted() gives null and this line throws.
        while (!next.getComponent().getPackageName().equals(screen.getPackageName())) {
            next = nextStarted();
        }
        show(next);
    }

    /** Opens the screen, lets its calls to the stand-in answer, and prints what it shows. */
    private static Activity show(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // This gives background calls about 1 s of real time, draining the main looper after each
        // wait so their callbacks run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
        System.out.println("\n=== Screen: " + screen.getClass().getSimpleName() + "\n" + texts(screen));
        return screen;
    }
}
