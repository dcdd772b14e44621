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
class BindEmailCallback extends ApiCallback<LoginResult> {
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
    public void onSuccess(LoginResult result) {
        ToastUtils.showShortMessage(activity.getString(R.string.hint_update_success));
        // The returned user now holds the bound email; it replaces the stored user.
        UserManager.getInstance().setUser(result.resultMessage);
    }

    @Override
    public boolean onError(int i, @Nullable LoginResult result, @Nullable Throwable throwable) {
        return false;
    }
}
