/*
 * Handles the will payment result request. When it ends, the loading progress is hidden, and on
 * success the pay screen closes.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

class PayWillResultCallback extends ApiCallback<BaseDataResponse<WillModel>> {
    final PayWillActivity activity;

    PayWillResultCallback(PayWillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<WillModel> response) {
        // The returned WillModel is not read, since success alone closes the screen. onError
        // returns false for every error and leaves the screen open.
        activity.finish();
    }

    @Override
    public boolean onError(int errorCode, @Nullable BaseDataResponse<WillModel> response, @Nullable Throwable throwable) {
        return false;
    }
}
