/*
 * Delivers a transport failure to the ResultCallback on the Retrofit callback executor, after
 * ResponseCallback has checked the lifecycle. Nothing runs, not even the toast, when no callback
 * was given.
 */
package com.jallemex.will.net;

import com.jallemex.will.R;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.media.ToastUtils;

class FailureTask implements Runnable {
    final ResponseCallback responseCallback;
    final Throwable t;

    FailureTask(ResponseCallback responseCallback, Throwable t) {
        this.responseCallback = responseCallback;
        this.t = t;
    }

    @Override
    public void run() {
        if (responseCallback.callback != null) {
            try {
                int code = responseCallback.netCall.toErrorCode(t);
                // An IOException, such as a timeout, maps to -1 and adds a network error toast;
                // any other throwable maps to -2 without one.
                if (code == -1) {
                    ToastUtils.showShortMessage(AppContext.getContext().getString(R.string.hint_net_error));
                }
                responseCallback.callback.onError(responseCallback.netCall.toErrorCode(t), null, t);
                responseCallback.callback.onFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
