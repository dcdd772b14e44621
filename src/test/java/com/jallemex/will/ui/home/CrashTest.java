/*
 * Builds HomeActivity, lets an uncaught exception end a separate thread, then checks that the home
 * screen is finishing and that firing the restart alarm found in the AlarmManager starts
 * LaunchActivity.
 */
package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.activity.login.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Job 7: a crash closes the screens and the app starts again at LaunchActivity. */
public class CrashTest extends HomeTestCase {

    @Test
    public void aCrashClosesTheScreensAndRestartsAtLaunch() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        // Waits up to ten seconds for the thread to die, so the uncaught-exception handling has
        // run before the screen is checked.
        crashing.join(10000);
        assertTrue(home.isFinishing());

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms).getNextScheduledAlarm();
        // Sending the alarm's PendingIntent and then idling runs the restart it schedules.
        restart.operation.send();
        idle();
        assertEquals(LaunchActivity.class.getName(), nextStartedName());
    }
}
