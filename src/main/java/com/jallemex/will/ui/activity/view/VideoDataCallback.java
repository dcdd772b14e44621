/*
 * Handles the network reply for the video screen: the returned model is stored and initPlayer is
 * called, so this callback sets up the player only after data arrives; onFinish hides the loading
 * progress after the base class runs.
 */
package com.jallemex.will.ui.activity.view;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

class VideoDataCallback extends ApiCallback<BaseDataResponse<WillModel>> {
    final ViewVideoActivity activity;

    VideoDataCallback(ViewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();

        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<WillModel> response) {
        // A null response or resultMessage skips initPlayer entirely and keeps the previous model.
        if (response != null && response.resultMessage != null) {
            activity.model = response.resultMessage;
            activity.initPlayer();
        }
    }

    @Override
    public boolean onFailure(int code, @Nullable BaseDataResponse<WillModel> response, @Nullable Throwable t) {
        return false;
    }
}
