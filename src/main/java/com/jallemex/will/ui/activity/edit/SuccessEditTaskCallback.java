/*
 * Handles the server reply for a request made from the success screen. Finishing or failing hides
 * the loading dialog. A reply carrying a will opens TaskWillActivity with that will and closes
 * this screen, and an empty reply leaves the screen open.
 */
package com.jallemex.will.ui.activity.edit;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.ui.activity.TaskWillActivity;

class SuccessEditTaskCallback extends
    ApiCallback<BaseDataResponse<WillModel>> {

  final SuccessEditActivity activity;

  SuccessEditTaskCallback(SuccessEditActivity activity) {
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

    activity.hideLoadingProgress();
    return false;
  }

  @Override
  public void onSuccess(BaseDataResponse<WillModel> data) {
    if (data != null && data.resultMessage != null) {
      TaskWillActivity.intentTo(activity, data.resultMessage);
      activity.finish();
    }
  }
}
