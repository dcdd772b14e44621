package app.crash;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The app's handler of uncaught exceptions: it shows a toast with the set message, finishes the
 * open activities, optionally saves the stack trace and schedules a restart, and then hands the
 * exception on to the handler that was installed before it. It ends no process itself: on a device
 * the platform's handler does that; on the JVM of the tests nothing is killed.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** How long the toast is given before the exception is handed on, in ms. */
    private static final long TOAST_TIME = 2000L;

    /**
     * toastMessage is changed only by setMessage; cachedToast is never set in this class.
     */
    static Toast cachedToast;
    static String toastMessage = "";

    private static final CrashHandler instance = new CrashHandler();

    Context context;
    /**
     * This is volatile because handleException polls it while the toast thread runs. The wait ends
     * early once it turns true.
     */
    volatile boolean toastDone;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private final ActivityTracker activityTracker = new ActivityTracker();
    private boolean debug;
    private boolean saveLog;
    private long restartDelay;
    private Class<? extends Activity> restartActivity;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * @param debug           a debug build: no restart
     * @param saveLog         write the stack trace to the app's files dir (crash/)
     * @param restartActivity started again after restartDelay ms (none when null)
     */
    public void init(Application application, boolean debug, boolean saveLog, long restartDelay,
                     Class<? extends Activity> restartActivity) {
        // The tracker is registered only when the application changes, so calling init again with
        // the same application does not add the callbacks twice.
        if (context != application) {
            application.registerActivityLifecycleCallbacks(activityTracker);
        }
        this.context = application;
        this.debug = debug;
        this.saveLog = saveLog;
        this.restartDelay = restartDelay;
        this.restartActivity = restartActivity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is kept only when this one is not installed yet. Otherwise a second
        // init would chain this handler to itself and hand each exception back to it without end.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public static void setMessage(String message) {
        toastMessage = message;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while handling is only logged, so the exception still reaches the previous
        // handler.
        try {
            handleException(ex);
        } catch (Throwable t) {
            Log.e("CrashHandler", "handleException error " + t);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
        }
    }

    private void handleException(Throwable ex) throws InterruptedException {
        // Before init there is no context, so nothing is shown or saved and the exception goes
        // straight on.
        if (context == null) {
            return;
        }
        toastDone = false;
        new Thread(new ToastShower(this), "CrashToast").start();
        if (saveLog) {
            saveLog(ex);
        }
        // This polls in 100 ms steps for at most TOAST_TIME: 2000 ms allows 20 sleeps. The log has
        // already been written on this thread while the toast thread started.
        for (long waited = 0; !toastDone && waited < TOAST_TIME; waited += 100) {
            Thread.sleep(100);
        }
        activityTracker.finishAll();
        if (!debug && restartActivity != null) {
            Intent intent = new Intent(context, restartActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // With FLAG_ONE_SHOT the intent fires once; with FLAG_IMMUTABLE whoever fires it
            // cannot change it.
            PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarm != null) {
                // RTC uses wall-clock time and does not wake a sleeping device, so the restart may
                // come later than restartDelay.
                alarm.set(AlarmManager.RTC, System.currentTimeMillis() + restartDelay, pending);
            }
        }
    }

    private void saveLog(Throwable ex) {
        File dir = new File(context.getFilesDir(), "crash");
        // If the crash directory cannot be made, the trace is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // There is one file per crash, named crash_<current ms>.txt.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".txt")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "saveLog error " + e);
        }
    }
}
