/*
 * Reacts to a verification-code request for the login screen: a successful reply starts the
 * countdown on the screen's code widget, and a failure does nothing here except return false.
 */
package com.jallemex.will.ui.activity.login;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.net.model.BaseResponse;

class GetCodeCallback extends ApiCallback<BaseResponse> {

    final LoginActivity activity;

    GetCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.mGetCode.startCountDown();
    }

    @Override
    public boolean onFailure(int statusCode, @Nullable BaseResponse errorResponse, @Nullable Throwable throwable) {
        return false;
    }

}
