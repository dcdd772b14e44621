/*
 * Handles the response to the request for one list of the user's wills and feeds the data to
 * MyWillFragment's presenter. onFinish ends any pull-to-refresh and hides the loading indicator. A
 * response without resultMessage changes no data.
 */
package com.jallemex.will.ui.fragment;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.net.model.DataListModel;

class MyWillDataCallback extends ApiCallback<BaseDataResponse<DataListModel<WillModel>>> {

  final MyWillFragment myWillFragment;

  MyWillDataCallback(MyWillFragment myWillFragment) {
    this.myWillFragment = myWillFragment;
  }

  @Override
  public void onFinish() {
    super.onFinish();
    // mLayoutPtr is null once the fragment's views are unbound, so this check avoids a failure
    // when the response arrives after that.
    if (myWillFragment.mLayoutPtr != null) {
      myWillFragment.mLayoutPtr.refreshComplete();
    }
    myWillFragment.hideLoading();
  }

  @Override
  public void onSuccess(BaseDataResponse<DataListModel<WillModel>> model) {
    if (model != null && model.resultMessage != null) {
      myWillFragment.presenter.bindData(model.resultMessage);
    }
  }

  @Override
  public boolean onRequestError(int code, @Nullable BaseDataResponse<DataListModel<WillModel>> body, @Nullable Throwable error) {
    return false;
  }
}
