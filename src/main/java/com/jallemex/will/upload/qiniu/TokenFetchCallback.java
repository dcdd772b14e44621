/*
 * Receives the result of a token fetch, stores the new token on the uploader and in preferences,
 * then forwards each event to an optional inner callback. QiniuUploader passes null for background
 * refreshes and a TokenUploadCallback when an upload is waiting for a token.
 */
package com.jallemex.will.upload.qiniu;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.callback.ResultCallback;
import com.jallemex.will.net.response.QiniuTokenResult;
import com.jallemex.will.util.prefs.PrefsHelper;

class TokenFetchCallback implements ResultCallback<QiniuTokenResult> {

    final QiniuUploader uploader;
    final ResultCallback callback;

    TokenFetchCallback(QiniuUploader uploader, ResultCallback callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onSuccess(QiniuTokenResult result) {
        // The token is stored before the inner onSuccess runs, so doUpload, called from there,
        // reads the new value.
        uploader.token = result.data.token;
        PrefsHelper.putString("PREF_PUBLIC_TOKEN_KEY", result.data.token);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public boolean onError(int code, @Nullable QiniuTokenResult errorBody, @Nullable Throwable throwable) {
        if (callback != null) {
            callback.onError(code, errorBody, throwable);
        }
        // An error leaves the token as it was. After clearToken it stays null, so the next upload
        // starts another fetch.
        return false;
    }
}
