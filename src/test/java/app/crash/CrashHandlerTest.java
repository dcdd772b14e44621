package app.crash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app installs CrashHandler at start; an uncaught exception closes the open screens and leaves
 * the process (here: the test JVM) running.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionFinishesScreensWithoutKillingTheProcess() throws Exception {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        Activity activity = Robolectric.buildActivity(Activity.class).create().start().resume().get();

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join(10000);

        assertTrue(activity.isFinishing());
    }
}
