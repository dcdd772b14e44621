package com.jallemex.will.event;

/**
 * Audio play progress in milliseconds: progress holds the total length, duration the position
 * played so far (as ViewAudioActivity reads them).
 */
public class PlayProgressEvent {
    public int progress;
    public int duration;

    public PlayProgressEvent(int progress, int duration) {
        this.progress = progress;
        this.duration = duration;
    }
}
