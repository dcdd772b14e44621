package com.jallemex.will.event;

import com.jallemex.will.thread.upload.UploadMediaType;

/**
 * Posted when an upload stops on an error.
 */
public class UploadFailEvent {
    /**
     * Lets subscribers tell which upload failed when several media types are in flight.
     */
    public UploadMediaType type;

    public UploadFailEvent(UploadMediaType type) {
        this.type = type;
    }
}
