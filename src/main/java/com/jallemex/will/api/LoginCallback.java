/*
 * Passes a LoginResult response on to a caller's ResultCallback, storing the returned user in
 * UserManager first on success.
 */
package com.jallemex.will.api;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.app.net.callback.ResultCallback;
import com.jallemex.will.net.response.LoginResult;

class LoginCallback extends ApiCallback<LoginResult> {

    final UserManager manager;
    final ResultCallback callback;

    LoginCallback(UserManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onSuccess(LoginResult data) {
        // setUser ignores this unless a session is already logged in and resultMessage is
        // non-null.
        UserManager.getInstance().setUser(data.resultMessage);
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public boolean onError(int code, LoginResult data, Throwable cause) {
        if (callback != null) {
            callback.onError(code, data, cause);
        }
        // Returning false leaves the error unconsumed, so handleResponse toasts the server message
        // for a failed IResponse body.
        return false;
    }
}
