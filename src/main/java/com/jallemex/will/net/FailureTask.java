package com.jallemex.will.net;

import com.jallemex.will.R;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.media.ToastUtils;

/**
 * Failure delivery on the executor; with a null callback even the network toast is skipped.
 */
class FailureTask implements Runnable {
    final ResponseCallback netCall;
    final Throwable t;

    FailureTask(ResponseCallback netCall, Throwable t) {
        this.netCall = netCall;
        this.t = t;
    }

    @Override
    public void run() {
        if (netCall.callback != null) {
            try {
                int code = netCall.netCall.toErrorCode(t);
                // -1 marks an IOException, which gets the generic network-error toast before the
                // callback runs.
                if (code == -1) {
                    ToastUtils.showShortMessage(AppContext.getContext().getString(R.string.hint_net_error));
                }
                netCall.callback.onError(netCall.netCall.toErrorCode(t), null, t);
                netCall.callback.onFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
