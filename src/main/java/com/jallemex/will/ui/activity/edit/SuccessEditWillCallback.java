/*
 * Refreshes the success screen with the will the server returns. The reply replaces the activity's
 * model, and its seal_time is written into the mTime view. The loading dialog is hidden when the
 * request finishes, and a reply without a will leaves both the model and the view unchanged.
 */
package com.jallemex.will.ui.activity.edit;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

class SuccessEditWillCallback extends
    ApiCallback<BaseDataResponse<WillModel>> {

  final SuccessEditActivity activity;

  SuccessEditWillCallback(SuccessEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    super.onFinish();

    activity.hideLoadingProgress();
  }

  @Override
  public boolean onFailure(int code, @Nullable BaseDataResponse<WillModel> data,
      @Nullable Throwable error) {
    // 接口失败

    return false;
  }

  @Override
  public void onSuccess(BaseDataResponse<WillModel> data) {
    if (data != null && data.resultMessage != null) {
      activity.model = data.resultMessage;
      activity.mTime.setText(activity.model.seal_time);
    }
  }
}
