/*
 * Callbacks through which an upload service reports one file's URL, progress or failure.
 */
package com.jallemex.will.upload;

import androidx.annotation.Nullable;

public interface UploadListener {

    void onSuccess(String url);

    void onProgress(double percent);

    void onFail(@Nullable Exception e);
}
