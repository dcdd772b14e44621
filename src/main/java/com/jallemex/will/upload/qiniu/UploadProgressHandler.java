/*
 * Forwards the SDK's progress reports to the upload listener, passing the percent value unchanged,
 * and drops them when no listener was given.
 */
package com.jallemex.will.upload.qiniu;

import com.jallemex.will.upload.UploadListener;
import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressHandler implements UpProgressHandler {

    final QiniuUploader uploader;
    final UploadListener callback;

    UploadProgressHandler(QiniuUploader uploader, UploadListener callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void progress(String key, double percent) {
        if (callback != null) {
            callback.onProgress(percent);
        }
    }
}
