/*
 * Singleton front for uploads that forwards each request to whichever UploadService was installed.
 * setService must be called first; it stores the service and runs its init.
 */
package com.jallemex.will.upload;

import com.jallemex.will.app.net.UploadTask;

import java.io.File;

public class UploadManager {
    private static UploadManager instance;
    /**
     * This stays null until setService is called, so calling upload before then throws a
     * NullPointerException.
     */
    private UploadService service;

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    public void setService(UploadService service) {
        this.service = service;
        // init runs on each set, including when a service replaces an earlier one.
        this.service.init();
    }


    public UploadTask upload(File file, UploadRequest request, UploadListener listener) {
        // The returned task is not started here; UploadRunnable calls execute on it.
        return this.service.upload(file, request, listener);
    }
}
