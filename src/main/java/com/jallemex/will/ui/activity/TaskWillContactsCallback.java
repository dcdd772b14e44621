package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.net.model.BaseDataResponse;

/**
 * Handles the reply to saving a new contact on the task screen: the saved contact is appended to
 * the activity's selected contacts and the view is redrawn.
 */
class TaskWillContactsCallback extends ApiCallback<BaseDataResponse<ContactModel>> {
  final TaskWillActivity activity;

  TaskWillContactsCallback(TaskWillActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    super.onFinish();
    activity.hideLoadingProgress();
  }

  @Override
  public void onSuccess(BaseDataResponse<ContactModel> dataResponse) {
    // A null response or empty result leaves the selection and the view unchanged.
    if (dataResponse != null && dataResponse.resultMessage != null) {
      activity.selectedContacts.add(dataResponse.resultMessage);
      activity.refreshTaskView();
    }
  }

  @Override
  public boolean onFailure(int errorCode, @Nullable BaseDataResponse<ContactModel> baseDataResponse, @Nullable Throwable throwable) {
    return false;
  }
}
