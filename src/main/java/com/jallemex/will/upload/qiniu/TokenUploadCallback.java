/*
 * Continues an upload that was waiting for a token. When the fetch succeeds it runs doUpload with
 * the original file, request and listener, and with the UploadTask already handed to the caller.
 * When the fetch fails it fails that same task.
 */
package com.jallemex.will.upload.qiniu;

import androidx.annotation.Nullable;

import com.jallemex.will.app.net.UploadTask;
import com.jallemex.will.app.net.callback.ResultCallback;
import com.jallemex.will.net.response.QiniuTokenResult;
import com.jallemex.will.upload.UploadListener;
import com.jallemex.will.upload.UploadRequest;

import java.io.File;

class TokenUploadCallback implements ResultCallback<QiniuTokenResult> {

    final QiniuUploader uploader;
    final File uploadFile;
    final UploadRequest uploadRequest;
    final UploadListener uploadListener;
    final UploadTask result;

    TokenUploadCallback(QiniuUploader uploader, File uploadFile, UploadRequest uploadRequest, UploadListener uploadListener, UploadTask result) {
        this.uploader = uploader;
        this.uploadFile = uploadFile;
        this.uploadRequest = uploadRequest;
        this.uploadListener = uploadListener;
        this.result = result;
    }

    @Override
    public void onSuccess(QiniuTokenResult tokenResult) {
        // tokenResult is not read here, because TokenFetchCallback has already stored the token on
        // the uploader and doUpload takes it from there.
        uploader.doUpload(uploadFile, uploadRequest, uploadListener, result);
    }

    @Override
    public boolean onError(int code, @Nullable QiniuTokenResult errorBody, @Nullable Throwable throwable) {
        // The listener is not told about the failure, only the task. A null throwable is passed on
        // to fail as null.
        result.fail((Exception)throwable);
        return false;
    }

    @Override
    public void onFinish() {

    }
}
