/*
 * Receives raw Retrofit results for a NetCall and routes them to its ResultCallback. A result is
 * dropped if the given lifecycle is destroyed; otherwise it goes to the callback executor as a
 * SuccessTask or FailureTask, or is handled on the calling thread when no executor exists.
 */
package com.jallemex.will.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.jallemex.will.app.net.callback.ResultCallback;
import com.jallemex.will.app.log.Logger;
import com.jallemex.will.net.NetCallAdapterFactory.NetCall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback implements Callback {
    final NetCall netCall;
    final Lifecycle lifecycle;
    final ResultCallback callback;


    ResponseCallback(NetCall netCall, Lifecycle lifecycle, ResultCallback callback) {
        this.netCall = netCall;
        this.lifecycle = lifecycle;
        this.callback = callback;

    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // A destroyed owner gets no callback at all, not even onFinish; with a null lifecycle
        // every result is delivered.
        if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger.debug("Lifecycler state is Destroyed, so just return.");
            return;
        }

        if (netCall.executor != null) {
            netCall.executor.execute(new SuccessTask(this, response));
        } else {
            netCall.handleResponse(response, callback);
        }

    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger.debug("Lifecycler state is Destroyed, so just return.");
            return;
        }

        if (netCall.executor != null) {
            netCall.executor.execute(new FailureTask(this, t));
        } else {
            // Without an executor the failure is reported inline with the same -1 or -2 code, but
            // no network error toast is shown on this path.
            if (callback != null) {
                try {
                    callback.onError(netCall.toErrorCode(t), null, t);
                    callback.onFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
