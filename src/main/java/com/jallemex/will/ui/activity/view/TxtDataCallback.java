/*
 * Handles the network reply for the text screen: on success it stores the model and copies its
 * title and msg straight into the two text views, and onFinish hides the loading progress after
 * the base class runs.
 */
package com.jallemex.will.ui.activity.view;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

class TxtDataCallback extends ApiCallback<BaseDataResponse<WillModel>> {
    final ViewTxtActivity activity;

    TxtDataCallback(ViewTxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<WillModel> response) {
        if (response != null && response.resultMessage != null) {
            // The model is assigned first because the two setText calls below read it back from
            // the activity; a null reply changes nothing.
            activity.model = response.resultMessage;
            activity.mTitle.setText(activity.model.title);
            activity.mMsg.setText(activity.model.msg);
        }
    }

    @Override
    public boolean onFailure(int code, @Nullable BaseDataResponse<WillModel> response, @Nullable Throwable t) {
        return false;
    }
}
