/*
 * Handles the send-code response for FindPwdActivity: onFinish hides the loading indicator shown
 * by sendVerifyCode, and only a successful response starts the countdown on the get-code button.
 */
package com.jallemex.will.ui.activity.login;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.net.model.BaseResponse;

class FindPwdSendCodeCallback extends ApiCallback<BaseResponse>{

    final FindPwdActivity activity;

    FindPwdSendCodeCallback(FindPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Reads the activity's bound button field directly, which works because both classes share
        // a package.
        activity.mGetCode.startCountDown();
    }

    @Override
    public boolean onFailure(int code, @Nullable BaseResponse response, @Nullable Throwable throwable) {
        return false;
    }
}
