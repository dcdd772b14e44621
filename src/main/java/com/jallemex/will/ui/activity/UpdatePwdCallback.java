/*
 * Handles the reply to UpdatePwdActivity's password-update request. When the call finishes the
 * activity's loading progress is hidden. Success only shows an update-success toast, and the
 * returned LoginResult is not read.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.R;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.response.LoginResult;

class UpdatePwdCallback extends ApiCallback<LoginResult> {
    final UpdatePwdActivity activity;

    UpdatePwdCallback(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(LoginResult result) {
        ToastUtils.showShortMessage(activity.getString(R.string.hint_update_success));
    }

    @Override
    public boolean onFailure(int errorCode, @Nullable LoginResult loginResult, @Nullable Throwable throwable) {
        // Returns false for every failure and does nothing else here; what false means is decided
        // by ApiCallback.
        return false;
    }

}
