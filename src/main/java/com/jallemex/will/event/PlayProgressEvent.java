package com.jallemex.will.event;

/**
 * Audio play progress in milliseconds: duration is the total length, position the point played
 * so far.
 */
public class PlayProgressEvent {
    /**
     * Both in milliseconds; 30000 and 15000 means half played.
     */
    public int duration;
    public int position;

    public PlayProgressEvent(int duration, int position) {
        this.duration = duration;
        this.position = position;
    }
}
