package com.jallemex.will.media;

import android.media.MediaPlayer;

import com.jallemex.will.app.log.Logger;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.WillModelHolder;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.thread.WorkerHandlerThread;

/**
 * Runs once the player has finished preparing. Unless stop() set AudioPlayer.stopped in the
 * meantime, it starts playback and posts a ProgressRunnable to the worker thread. It then marks
 * the model as playing and notifies the caller's listener, or posts the model as an event.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {
    final WillModel model;
    final MediaPlayer.OnPreparedListener listener;
    final AudioPlayer audioPlayer;

    PreparedListener(AudioPlayer audioPlayer, MediaPlayer.OnPreparedListener listener, WillModel model) {
        this.audioPlayer = audioPlayer;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (!audioPlayer.stopped) {
            mediaPlayer.start();
            // The progress loop runs on the shared worker thread, not on the thread that delivered
            // this callback.
            WorkerHandlerThread.getInstance().post(new ProgressRunnable(this, mediaPlayer));
            Logger.debug("start play audio for duration: %dms", mediaPlayer.getDuration());

            //update isplaying status
            audioPlayer.playingModel.setPlaying(true);
            // Without a caller listener, subscribers learn about the start through a
            // WillModelHolder event carrying the model.
            if (listener != null) {
                listener.onPrepared(mediaPlayer);
            } else {
                EventBusHelper.getInstance().post(new WillModelHolder(model));
            }
        }
    }
}
