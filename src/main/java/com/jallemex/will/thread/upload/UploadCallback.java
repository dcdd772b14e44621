package com.jallemex.will.thread.upload;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.jallemex.will.upload.UploadListener;
import com.jallemex.will.upload.UploadRequest;

/**
 * Receives the results for one file in an UploadRunnable batch and writes them into that task's
 * fields. Each success URL is stored by the request's file type, with image URLs joined by commas.
 * Progress is turned into an overall batch percentage, and failures are only logged.
 */
class UploadCallback implements UploadListener {
    final UploadRequest request;
    final UploadRunnable task;

    UploadCallback(UploadRunnable task, UploadRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onFail(@Nullable Exception e) {
        Log.e("upload", "onFail::" + (e == null ? null : e.getMessage()));
    }

    @Override
    public void onSuccess(String path) {
        // Avatar and cover requests match no case, so their URLs are not recorded.
        switch (request.fileType) {
            case audio:
                task.audioPath = path;
                break;
            case video:
                task.videoPath = path;
                break;
            case image:
                if (TextUtils.isEmpty(task.imagePaths)) {
                    task.imagePaths = path;
                } else {
                    // Several images build up a comma-separated list, for example "a" and then
                    // "a,b".
                    task.imagePaths += "," + path;
                }
                break;
        }
    }

    @Override
    public void onProgress(double process) {
        // A single-file batch logs the raw value and does not update task.progress.
        if (task.mediaList.size() == 1) {
            Log.e("upload", "process::" + process);
        } else {
            // Progress is the share of the files already done plus this file's fraction of one
            // share. For example, with 3 files the share is 33, and with doneCount 1 and process
            // 0.5 this gives (int)(33 + 16.5) = 49.
            task.progress = (int) (task.doneCount * task.perFileShare + task.perFileShare * process);
            Log.e("upload", "process::" + task.progress);
        }
    }
}
