/*
 * Turns the storage SDK's completion call into the outcome of one upload. A rejected token starts
 * a token refresh and fails the task. Success parses the reply into QiniuReturnResult and reports
 * its key. Any other error fails the task. On every path the listener, when present, is notified
 * before the UploadTask is settled, and the task is settled once.
 */
package com.jallemex.will.upload.qiniu;

import com.jallemex.will.app.log.Logger;
import com.jallemex.will.app.net.GsonProvider;
import com.jallemex.will.app.net.UploadTask;
import com.jallemex.will.app.net.error.ActionEvent;
import com.jallemex.will.app.net.error.EventType;
import com.jallemex.will.upload.UploadListener;
import com.google.gson.JsonSyntaxException;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

/**
 * 上传完成后的回调
 */
class UploadCompletionHandler implements UpCompletionHandler {

    final QiniuUploader uploader;
    final File uploadFile;
    final UploadListener callback;
    final UploadTask result;

    UploadCompletionHandler(QiniuUploader uploader, File uploadFile, UploadListener callback,UploadTask result) {
        this.uploader = uploader;
        this.uploadFile = uploadFile;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        //判断是不是token过期了。如果是token过期了，清除并重新获取个新的Token
        if (uploader.handleTokenExpired(info, uploadFile, callback)) {
            // The listener gets null instead of an exception, and the task fails with a QINIUTOKEN
            // event. The upload is not retried; the new token only serves later uploads.
            if(callback!=null) callback.onFail(null);
            result.fail(new ActionEvent(EventType.QINIUTOKEN));
            return;
        }
        // On success, the response is parsed only for a listener; without one the task just
        // completes.
        if (info.isOK()) {
            if (callback != null) {
                QiniuReturnResult returnResult = null;
                try {
                    // The reply uses the ReturnBody field names, so Gson fills bucket, key and the
                    // size fields. Only the key is passed to the listener.
                    returnResult = GsonProvider.getGson().fromJson(response.toString(), QiniuReturnResult.class);
                    callback.onSuccess(returnResult.getKey());
                    Logger.debug("upload file complete!response: " + response.toString());
                    result.complete();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Logger.error("parse QiniuReturnResult fail");
                    callback.onFail(e);
                    result.fail(e);
                }
            } else {
                result.complete();
            }
        } else {
            // Any other non-OK status also notifies the listener with null and fails the task with
            // the same QINIUTOKEN event as a rejected token.
            if (callback != null) {
                callback.onFail(null);
            }
            result.fail(new ActionEvent(EventType.QINIUTOKEN));
        }
    }
}
