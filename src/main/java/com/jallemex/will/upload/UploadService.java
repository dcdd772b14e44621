/*
 * Backend contract for uploads. Set it up once with init, then create one task for each file.
 */
package com.jallemex.will.upload;

import com.jallemex.will.app.net.UploadTask;

import java.io.File;

public interface UploadService {

    void init();

    UploadTask upload(File file, UploadRequest request, UploadListener listener);

}
