/*
 * Handles the request made from the bind email screen. When it ends, the loading progress is
 * hidden, and on success the get-code button starts its countdown.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.net.model.BaseResponse;

class BindEmailCallback extends ApiCallback<BaseResponse> {
    final BindEmailActivity activity;

    BindEmailCallback(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The countdown starts only after a successful response, so a failed request leaves the
        // button without one.
        activity.mGetCode.startCountDown();
    }

    @Override
    public boolean onError(int errorCode, @Nullable BaseResponse response, @Nullable Throwable throwable) {
        return false;
    }
}
