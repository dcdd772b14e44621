package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.R;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.response.LoginResult;

/**
 * Handles the reply to the bind-email submit request.
 */
class BindEmailSubmitCallback extends ApiCallback<LoginResult> {
    final BindEmailActivity activity;

    BindEmailSubmitCallback(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    /**
     * Unlike FeedBackCallback, the screen stays open after success.
     */
    @Override
    public void onSuccess(LoginResult result) {
        ToastUtils.showShortMessage(activity.getString(R.string.hint_update_success));
        // The returned user holds the bound email; it refreshes the stored user state.
        UserManager.getInstance().updateFromLogin(result);
    }

    @Override
    public boolean onFailure(int errorCode, @Nullable LoginResult loginResult, @Nullable Throwable throwable) {
        // Returning false leaves failure handling to the base callback.
        return false;
    }

}
