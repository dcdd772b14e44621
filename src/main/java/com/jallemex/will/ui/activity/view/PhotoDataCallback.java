/*
 * Handles the network reply for the photo screen: a successful reply's model is stored on the
 * activity and bindContent fills the views from it, while onFinish hides the loading progress
 * after the base class runs.
 */
package com.jallemex.will.ui.activity.view;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

class PhotoDataCallback extends ApiCallback<BaseDataResponse<WillModel>> {
    final ViewPhotoActivity activity;

    PhotoDataCallback(ViewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<WillModel> response) {
        // With a null response or resultMessage, the model is not replaced and nothing is rebound.
        if (response != null && response.resultMessage != null) {
            activity.model = response.resultMessage;
            activity.bindContent();
        }
    }

    @Override
    public boolean onFailure(int code, @Nullable BaseDataResponse<WillModel> response, @Nullable Throwable t) {
        return false;
    }
}
