package com.jallemex.will.event;

import com.jallemex.will.thread.upload.UploadMediaType;

/**
 * Posted when every file of an upload is stored: url holds the stored key, or the keys joined
 * with "," for images.
 */
public class UploadResultEvent {
    public UploadMediaType type;
    /**
     * Two images stored as keys a and b give "a,b".
     */
    public String url;

    public UploadResultEvent(UploadMediaType type, String url) {
        this.type = type;
        this.url = url;
    }
}
