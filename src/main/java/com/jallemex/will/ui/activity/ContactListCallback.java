/*
 * Loads the contact list for ContactInfoActivity. When the request finishes the loading progress
 * is hidden. On success the list inside the response is handed to the activity's adapter through
 * updateData.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.net.model.DataListModel;

class ContactListCallback extends ApiCallback<BaseDataResponse<DataListModel<ContactModel>>> {
    final ContactInfoActivity activity;

    ContactListCallback(ContactInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<DataListModel<ContactModel>> result) {
        // If either the response or its resultMessage is null, the adapter keeps its current data.
        // The list itself is passed on without a null check.
        if (result != null && result.resultMessage != null) {
            activity.adapter.updateData(result.resultMessage.list);
        }
    }

    @Override
    public boolean onFailure(int errorCode, @Nullable BaseDataResponse<DataListModel<ContactModel>> baseDataResponse, @Nullable Throwable throwable) {
        // Returns false for every failure and takes no action here; the meaning of false belongs
        // to ApiCallback.
        return false;
    }

}
