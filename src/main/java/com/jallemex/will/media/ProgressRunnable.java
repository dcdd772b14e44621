package com.jallemex.will.media;

import android.media.MediaPlayer;

import com.jallemex.will.app.log.Logger;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.PlayProgressEvent;

/**
 * Posts playback progress about every 200 ms until the track ends or is stopped, or a call throws
 * (as on a released player).
 */
class ProgressRunnable implements Runnable {
    final MediaPlayer player;
    final PreparedListener owner;

    ProgressRunnable(PreparedListener owner, MediaPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void run() {
        try {
            // Occupies the shared worker thread until completion or an error clears the playing model
            // or stop() is called; while paused it waits for the resume.
            while (!owner.audioPlayer.stopped && owner.audioPlayer.playingModel != null) {
                if (player.isPlaying()) {
                    // Reads the player held by AudioPlayer, which can differ from the one polled
                    // above or be null once replaced.
                    EventBusHelper.getInstance().post(new PlayProgressEvent(owner.audioPlayer.mediaPlayer.getDuration(), owner.audioPlayer.mediaPlayer.getCurrentPosition()));
                }
                Thread.sleep(200);
            }
        } catch (Exception e) {
            Logger.debug("process error:" + e.getMessage());
        }
    }
}
