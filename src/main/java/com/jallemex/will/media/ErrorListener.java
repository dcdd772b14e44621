package com.jallemex.will.media;

import android.media.MediaPlayer;

import com.jallemex.will.app.log.Logger;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.WillModelHolder;
import com.jallemex.will.model.WillModel;

/**
 * Handles a playback error. It resets the player and clears playingModel, then ends the track the
 * same way a completion does: it calls the caller's listener with the player, or posts the model
 * as an event. It also clears the stored completion listener.
 */
class ErrorListener implements MediaPlayer.OnErrorListener{
    final MediaPlayer.OnCompletionListener listener;
    final WillModel model;
    final AudioPlayer audioPlayer;

    ErrorListener(AudioPlayer audioPlayer, MediaPlayer.OnCompletionListener listener, WillModel model) {
        this.audioPlayer = audioPlayer;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // This resets AudioPlayer's current mediaPlayer field rather than the player passed to the
        // callback.
        this.audioPlayer.mediaPlayer.reset();
        Logger.w("play but error happen, what: %d extra: %d! ", what, extra);
        audioPlayer.playingModel = null;
        if (this.listener != null) {
            this.listener.onCompletion(this.audioPlayer.mediaPlayer);
        } else {
            EventBusHelper.getInstance().post(new WillModelHolder(this.model));
        }
        audioPlayer.completionListener = null;
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
