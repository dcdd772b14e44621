/*
 * Uploads a list of picked media files one after another and reports one result for the batch.
 * Each item becomes an image, video or audio UploadRequest and is handed to UploadManager with an
 * UploadCallback, which writes URLs and progress back into this object's package-private fields.
 * After the loop, the path matching the batch type is posted as an UploadResultEvent. Any
 * exception ends the batch with an UploadFailEvent.
 */
package com.jallemex.will.thread.upload;

import android.util.Log;

import com.jallemex.will.app.net.UploadTask;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.UploadFailEvent;
import com.jallemex.will.event.UploadResultEvent;
import com.jallemex.will.upload.FileType;
import com.jallemex.will.upload.UploadManager;
import com.jallemex.will.upload.UploadRequest;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class UploadRunnable implements Runnable {

    /**
     * This field is protected so subclasses can override uploadMedia and uploadFile.
     */
    protected List<LocalMedia> mediaList;
    private UploadMediaType mediaType;
    String imagePaths = "";
    String videoPath = "";
    String audioPath = "";
    int progress = 0;
    /**
     * Each file's whole-number share of 100 percent, used by UploadCallback to compute progress.
     */
    int perFileShare = 0;
    /**
     * The number of files already handed off, which UploadCallback uses as the base for progress.
     */
    int doneCount = 0;

    public UploadRunnable(List<LocalMedia> mediaList, UploadMediaType mediaType) {
        this.mediaList = mediaList;
        this.mediaType = mediaType;
    }

    @Override
    public void run() {
        try {
            // Integer division, so 3 files give 33 each. An empty list divides by zero, and the
            // catch posts a fail event.
            perFileShare = 100 / mediaList.size();
            for (LocalMedia media : mediaList) {
                uploadMedia(media);
                // Incremented only after uploadMedia returns, so while a file is uploading it
                // counts as not yet done.
                doneCount++;
            }
            dispatchResult();
        } catch (Exception e) {
            Log.e("upload", e.toString());
            EventBusHelper.getInstance().post(new UploadFailEvent(mediaType));
        }
    }

    protected void uploadMedia(LocalMedia media) throws Exception {
        File file = new File(media.getPath());

        // Image is the default request type, replaced when the picker's choose model is video or
        // audio.
        UploadRequest request = new UploadRequest(FileType.image);
        if (media.getChooseModel() == PictureMimeType.ofVideo()) {
            request = new UploadRequest(FileType.video);
        } else if (media.getChooseModel() == PictureMimeType.ofAudio()) {
            request = new UploadRequest(FileType.audio);
        }
        uploadFile(file, request);
    }

    protected void uploadFile(File file, final UploadRequest request) throws Exception {
        if (file == null || !file.exists()) {
            // A missing file throws, which stops the rest of the batch and leads to the fail event
            // in run().
            throw new NullPointerException("file not found");
        } else {
            UploadTask task = UploadManager.getInstance().upload(file, request, new UploadCallback(this, request));
            task.execute();
        }
    }

    private void dispatchResult() {
        // Photo and sign batches both report the comma-joined image URLs.
        switch (this.mediaType) {
            case audio:
                EventBusHelper.getInstance().post(new UploadResultEvent(mediaType, audioPath));
                break;
            case photo:
            case sign:
                EventBusHelper.getInstance().post(new UploadResultEvent(mediaType, imagePaths));
                break;
            case video:
                EventBusHelper.getInstance().post(new UploadResultEvent(mediaType, videoPath));
                break;
        }
    }

}
