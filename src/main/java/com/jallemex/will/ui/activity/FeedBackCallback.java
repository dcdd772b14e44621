/*
 * Reacts to the server's reply to a feedback submission made from FeedBackActivity.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.R;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.net.model.BaseResponse;

/**
 * Sends the feedback, shows a success toast and closes the feedback screen.
 */
class FeedBackCallback extends ApiCallback<BaseResponse> {
    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the loading indicator shown while the request ran; super.onFinish runs first.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ToastUtils.showShortMessage(activity.getString(R.string.hint_save_success));
        // The toast is shown before the screen closes, so the user still sees the confirmation.
        activity.finish();
    }

    /**
     * On error the screen stays open and its input is kept, so the user can send again.
     */
    @Override
    public boolean onError(int errorCode, @Nullable BaseResponse response, @Nullable Throwable throwable) {
        return false;
    }
}
