package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

/**
 * Handles the reply to sending the will: the returned will goes on to payment and the task screen
 * closes.
 */
class TaskWillSendCallback extends ApiCallback<BaseDataResponse<WillModel>> {
    final TaskWillActivity activity;

    TaskWillSendCallback(TaskWillActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading dialog is hidden here and not in onSuccess or onError, so it closes on whichever
     * path reaches onFinish.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<WillModel> response) {
        // A missing body or a null result keeps the screen open.
        if (response != null && response.resultMessage != null) {
            PayWillActivity.intentTo(activity, response.resultMessage);
            // Finishing after starting payment means going back from payment skips this screen.
            activity.finish();
        }
    }

    @Override
    public boolean onError(int errorCode, @Nullable BaseDataResponse<WillModel> response, @Nullable Throwable throwable) {
        return false;
    }
}
