/*
 * The kinds of upload batch; UploadRunnable's dispatchResult uses this to choose which collected
 * path string to report.
 */
package com.jallemex.will.thread.upload;

public enum UploadMediaType {
    photo, video, audio, sign;
}
