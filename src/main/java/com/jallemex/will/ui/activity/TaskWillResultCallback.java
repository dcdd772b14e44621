/*
 * Loads the will for the task screen. On a successful response with a body, it stores the
 * WillModel and its contact list on the activity and redraws the task view. When the request ends,
 * it hides the loading progress.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

class TaskWillResultCallback extends ApiCallback<BaseDataResponse<WillModel>> {
    final TaskWillActivity activity;

    TaskWillResultCallback(TaskWillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<WillModel> response) {
        // A null response or body is skipped, leaving the previous model and contacts in place.
        if (response != null && response.resultMessage != null) {
            activity.willModel = response.resultMessage;
            // selectedContacts refers to the model's own list, so a change made through one is
            // seen through the other.
            activity.selectedContacts = activity.willModel.list;
            activity.refreshTaskView();
        }
    }

    @Override
    public boolean onError(int errorCode, @Nullable BaseDataResponse<WillModel> response, @Nullable Throwable throwable) {
        return false;
    }
}
