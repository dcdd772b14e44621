/*
 * Receives the result of submitting a photo-and-text will. Finishing or failing hides the
 * activity's loading dialog. A success with a non-null result opens SuccessEditActivity with the
 * returned will and closes this screen, while a null result leaves the user where they are.
 */
package com.jallemex.will.ui.activity.edit;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

class PhotoTxtSubmitCallback extends
    ApiCallback<BaseDataResponse<WillModel>> {

  final PhotoTxtWillActivity activity;

  PhotoTxtSubmitCallback(PhotoTxtWillActivity activity) {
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
      SuccessEditActivity.intentTo(activity, data.resultMessage);
      activity.finish();
    }
  }
}
