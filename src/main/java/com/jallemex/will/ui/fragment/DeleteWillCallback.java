package com.jallemex.will.ui.fragment;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.net.model.BaseResponse;

/**
 * Reloads the list once a will has been deleted, so the deleted row goes away.
 */
class DeleteWillCallback extends ApiCallback<BaseResponse> {

  final MyWillFragment myWillFragment;

  DeleteWillCallback(MyWillFragment myWillFragment) {
    this.myWillFragment = myWillFragment;
  }

  @Override
  public void onSuccess(BaseResponse response) {
    // The whole list is reloaded from the presenter; no row is removed locally.
    myWillFragment.presenter.refresh();
  }

  @Override
  public boolean onRequestError(int code, @Nullable BaseResponse body, @Nullable Throwable error) {
    return false;
  }
}
