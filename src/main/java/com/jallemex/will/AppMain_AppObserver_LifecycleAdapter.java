/*
 * Routes lifecycle events to an `AppMain.AppObserver`. `callMethods` sends ON_START to
 * `onForeground` and ON_STOP to `onBackground`. It ignores ON_ANY passes and every other event.
 */
package com.jallemex.will;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppMain_AppObserver_LifecycleAdapter implements GeneratedAdapter {
    final AppMain.AppObserver mReceiver;

    AppMain_AppObserver_LifecycleAdapter(AppMain.AppObserver receiver) {
        mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer declares no ON_ANY handler, so the ON_ANY pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call is made directly. With one, it runs only if `approveCall`
            // allows this method name, so a repeated dispatch does not call it twice.
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                mReceiver.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                mReceiver.onBackground();
            }
            return;
        }
    }
}
