/*
 * Reacts to the server reply for a contact save made for AddContactActivity, which it holds so it
 * can act on that screen. onFinish runs ApiCallback's own finish step and then hides the
 * activity's loading indicator, and onSuccess shows a toast and closes the screen.
 */
package com.jallemex.will.ui.activity;

import androidx.annotation.Nullable;

import com.jallemex.will.R;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.net.model.BaseDataResponse;

/**
 * Saves the contact form, shows a success toast and closes the form.
 */
class SaveContactCallback extends ApiCallback<BaseDataResponse<ContactModel>> {
    final AddContactActivity activity;

    SaveContactCallback(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseDataResponse<ContactModel> response) {
        ToastUtils.showShortMessage(activity.getString(R.string.hint_save_success));
        activity.finish();
    }

    @Override
    public boolean onError(int errorCode, @Nullable BaseDataResponse<ContactModel> response, @Nullable Throwable throwable) {
        // Nothing is done here, so on failure the form stays open with what was typed, because
        // only onSuccess calls finish.
        return false;
    }
}
