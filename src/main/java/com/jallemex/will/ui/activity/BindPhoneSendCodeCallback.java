/*
 * Handles the reply to BindPhoneActivity's send-code request. When the call finishes it hides the
 * activity's loading progress. On success it starts the countdown on the activity's mGetCode view.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.net.model.BaseResponse;

class BindPhoneSendCodeCallback extends ApiCallback<BaseResponse> {
    final BindPhoneActivity activity;

    BindPhoneSendCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse result) {
        // The response body is not read; any success starts the countdown.
        activity.mGetCode.startCountDown();
    }

    @Override
    public boolean onFailure(int errorCode, @Nullable BaseResponse baseResponse, @Nullable Throwable throwable) {
        // Returns false for every failure without looking at the code, response or throwable, and
        // does nothing else here; what false signals is up to ApiCallback.
        return false;
    }

}
