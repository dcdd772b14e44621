package com.jallemex.will.net;

import retrofit2.Response;

/**
 * Runs handleResponse on the callback executor.
 */
class SuccessTask implements Runnable {
    final ResponseCallback netCall;
    final Response response;

    SuccessTask(ResponseCallback netCall, Response response) {
        this.netCall = netCall;
        this.response = response;
    }

    @Override
    public void run() {
        // The outer field holds the ResponseCallback, and its own netCall field is the NetCall.
        netCall.netCall.handleResponse(response, netCall.callback);
    }
}
