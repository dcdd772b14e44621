/*
 * Handles the reset-password response for FindPwdActivity. onFinish hides the loading indicator
 * that resetPassword showed. A successful result shows a confirmation toast and finishes the
 * activity, and onFailure returns false without any action of its own.
 */
package com.jallemex.will.ui.activity.login;

import androidx.annotation.Nullable;

import com.jallemex.will.R;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.response.LoginResult;

class FindPwdResetCallback extends ApiCallback<LoginResult> {

    final FindPwdActivity activity;

    FindPwdResetCallback(FindPwdActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        // The base class's onFinish runs first, then the indicator is hidden.
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(LoginResult result) {
        ToastUtils.showShortMessage(activity.getString(R.string.hint_findpwd_success));
        // Finishing returns the user to the screen that opened this one, such as LoginActivity
        // through its forget-password link.
        activity.finish();
    }

    @Override
    public boolean onFailure(int i, @Nullable LoginResult loginResult, @Nullable Throwable throwable) {
        return false;
    }
}
