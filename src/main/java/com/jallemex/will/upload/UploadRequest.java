/*
 * Parameters for one upload: the file type plus width, height and duration, each defaulting to 0.
 */
package com.jallemex.will.upload;

public class UploadRequest {

    public FileType fileType;
    public int width = 0;
    public int height = 0;
    public int duration = 0;

    public UploadRequest(FileType fileType) {
        this.fileType = fileType;
    }
}
