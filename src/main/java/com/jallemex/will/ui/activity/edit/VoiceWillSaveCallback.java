/*
 * Receives the result of the request that saves a voice will. onFinish hides the activity's
 * loading dialog. On success, a response carrying a will opens the success screen with that will
 * and closes the editor.
 */
package com.jallemex.will.ui.activity.edit;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;

/**
 * Handles the save result for a voice will. On success it opens the success screen.
 */
class VoiceWillSaveCallback extends
    ApiCallback<BaseDataResponse<WillModel>> {

  final VoiceWillActivity activity;

  VoiceWillSaveCallback(VoiceWillActivity activity) {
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
    // With a null body or no will in it, the editor stays open and nothing else happens.
    if (data != null && data.resultMessage != null) {
      SuccessEditActivity.intentTo(activity, data.resultMessage);
      activity.finish();
    }
  }
}
