/*
 * Completes a registration request for the login screen. A successful result updates the shared
 * user state, posts a LoginEvent and closes the screen with the activities below it that share its
 * affinity. On failure, any server error message is toasted. onFinish hides the loading indicator
 * shown during the request.
 */
package com.jallemex.will.ui.activity.login;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.LoginEvent;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.response.LoginResult;

class RegisterCallback extends ApiCallback<LoginResult> {

    final LoginActivity activity;

    RegisterCallback(LoginActivity activity) {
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
        activity.finishAffinity();
    }

    @Override
    public boolean onFailure(int statusCode, @Nullable LoginResult errorResponse, @Nullable Throwable throwable) {
        // A failure without a parsed error body shows nothing but is still reported as handled by
        // returning true.
        if (errorResponse != null) {
            ToastUtils.showLongMessage(errorResponse.getErrorMessage());
        }
        return true;
    }
}
