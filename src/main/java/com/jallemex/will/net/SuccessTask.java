/*
 * Runs handleResponse on the Retrofit callback executor, so callbacks for a received response fire
 * on that executor's thread.
 */
package com.jallemex.will.net;

import retrofit2.Response;

class SuccessTask implements Runnable {
    final ResponseCallback responseCallback;
    final Response response;

    SuccessTask(ResponseCallback responseCallback, Response response) {
        this.responseCallback = responseCallback;
        this.response = response;
    }

    @Override
    public void run() {
        responseCallback.netCall.handleResponse(response, responseCallback.callback);
    }
}
