/*
 * Completes a login request for the login screen. On success, the result updates the shared user
 * state and a LoginEvent carrying it is posted on the event bus. On failure, any server error
 * message is shown in a long toast. onFinish hides the loading indicator that was shown while the
 * request ran.
 */
package com.jallemex.will.ui.activity.login;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.LoginEvent;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.response.LoginResult;

class LoginCallback extends ApiCallback<LoginResult> {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(LoginResult response) {
        UserManager.getInstance().updateFromLogin(response);
        EventBusHelper.getInstance().post(new LoginEvent(response));
        // Closes this screen together with the activities beneath it in the task that share its
        // affinity.
        activity.finishAffinity();
    }

    @Override
    public boolean onFailure(int statusCode, @Nullable LoginResult errorResponse, @Nullable Throwable throwable) {
        // With no parsed error body, no message is shown, yet the method still returns true.
        if (errorResponse != null) {
            ToastUtils.showLongMessage(errorResponse.getErrorMessage());
        }
        return true;
    }
}
