package com.jallemex.will.media;

import android.media.MediaPlayer;

import com.jallemex.will.app.log.Logger;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.PlayProgressEvent;

/**
 * Posts playback progress about every 200 ms until the thread is interrupted or a call throws.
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
            // This loop never returns normally, so it occupies the shared worker thread.
            while (true) {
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
