/*
 * Handles the response to the request that loads the wills shown on the home screen, and writes
 * the results straight into HomeFragment's fields. On success, the returned list becomes the
 * fragment's data and a new pager adapter, the indicator is linked to the pager, and the second
 * page is selected. onFinish hides the loading indicator.
 */
package com.jallemex.will.ui.fragment;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.net.model.DataListModel;
import com.jallemex.will.ui.adapter.WillPagerAdapter;

class HomeDataCallback extends ApiCallback<BaseDataResponse<DataListModel<WillModel>>> {

  final HomeFragment homeFragment;

  HomeDataCallback(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public void onFinish() {
    super.onFinish();
    homeFragment.hideLoading();
  }

  @Override
  public void onSuccess(BaseDataResponse<DataListModel<WillModel>> model) {
    // A null body or a null resultMessage leaves the pager and its earlier adapter untouched.
    if (model != null && model.resultMessage != null) {
      homeFragment.wills = model.resultMessage.list;
      homeFragment.pagerAdapter = new WillPagerAdapter(homeFragment.getContext(), homeFragment.wills,
          item -> homeFragment.onWillClick(item));

      homeFragment.mViewpager.setAdapter(homeFragment.pagerAdapter);
      homeFragment.mIndicator.setViewPager(homeFragment.mViewpager);
      homeFragment.mViewpager.setCurrentItem(1);
    }
  }

  @Override
  public boolean onRequestError(int code, @Nullable BaseDataResponse<DataListModel<WillModel>> body, @Nullable Throwable error) {
    return false;
  }
}
