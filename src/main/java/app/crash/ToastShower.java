/*
 * Shows the crash toast from a worker thread: it uses `CrashHandler.cachedToast` if one is set,
 * otherwise it builds a long, centered toast from `CrashHandler.toastMessage`.
 */
package app.crash;

import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

class ToastShower implements Runnable {
    @Override
    public void run() {
        try {
            // A toast needs a looper on the calling thread, so one is prepared here. `loop()`
            // blocks until that looper quits, so `toastDone` becomes true only afterwards.
            Looper.prepare();
            Toast toast;
            if (CrashHandler.cachedToast == null) {
                toast = Toast.makeText(crashHandler.context, CrashHandler.toastMessage, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast = CrashHandler.cachedToast;
            }
            toast.show();
            Looper.loop();
            crashHandler.toastDone = true;
        } catch (Exception e) {
            // Failures, such as a thread that already has a looper, are only logged.
            Log.e("CrashHandler", "handleException Toast error" + e);
        }
    }

    final CrashHandler crashHandler;

    ToastShower(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }
}
