/*
 * Handles the reply to BindPhoneActivity's submit request. When the call finishes it hides the
 * loading progress. On success it shows an update-success toast and passes the returned
 * LoginResult's resultMessage to UserManager.updateFromLogin.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.R;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.response.LoginResult;

class BindPhoneSubmitCallback extends ApiCallback<LoginResult> {
    final BindPhoneActivity activity;

    BindPhoneSubmitCallback(BindPhoneActivity activity) {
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
        // result is dereferenced directly, so a successful call is expected to carry a non-null
        // LoginResult.
        UserManager.getInstance().updateFromLogin(result.resultMessage);
    }

    @Override
    public boolean onFailure(int errorCode, @Nullable LoginResult loginResult, @Nullable Throwable throwable) {
        // Returns false for every failure without acting on the error; the meaning of false is
        // left to ApiCallback.
        return false;
    }

}
