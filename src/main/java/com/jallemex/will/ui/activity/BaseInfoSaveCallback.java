/*
 * Handles the save request for the user's base info. On success it shows a saved toast and stores
 * the returned user in UserManager, and when the request ends it hides the loading progress.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.R;
import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.model.BaseDataResponse;

class BaseInfoSaveCallback extends ApiCallback<BaseDataResponse<BaseUser>> {
    final BaseInfoActivity activity;

    BaseInfoSaveCallback(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<BaseUser> response) {
        ToastUtils.showShortMessage(activity.getString(R.string.hint_save_success));
        // The server's returned user, not the form's values, becomes the current user, so later
        // reads see what was saved.
        UserManager.getInstance().setUser(response.resultMessage);
    }

    @Override
    public boolean onError(int errorCode, @Nullable BaseDataResponse<BaseUser> response, @Nullable Throwable throwable) {
        return false;
    }
}
