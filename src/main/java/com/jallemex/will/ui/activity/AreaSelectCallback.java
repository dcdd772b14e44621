/*
 * Handles the country code list request for the area picker. On success it stores the list on the
 * activity and gives that same list to the adapter. When the request ends it hides the loading
 * progress.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.CountryCode;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.net.model.DataListModel;

class AreaSelectCallback extends ApiCallback<BaseDataResponse<DataListModel<CountryCode>>> {
    final AreaSelectActivity activity;

    AreaSelectCallback(AreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<DataListModel<CountryCode>> response) {
        // The activity keeps this exact list so that item click positions index into the rows the
        // adapter shows.
        activity.countryCodes = response.resultMessage.list;
        activity.areaAdapter.setNewData(activity.countryCodes);
    }

    @Override
    public boolean onError(int errorCode, @Nullable BaseDataResponse<DataListModel<CountryCode>> response, @Nullable Throwable throwable) {
        return false;
    }
}
