package com.jallemex.will.media;

import android.media.MediaPlayer;

import com.jallemex.will.app.log.Logger;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.WillModelHolder;
import com.jallemex.will.model.WillModel;

/**
 * Runs when a track ends. It stops and resets the player, then clears AudioPlayer's playingModel
 * so ProgressRunnable's loop exits. Next it forwards to the caller's completion listener, or posts
 * the model on the event bus when there is none, and finally drops AudioPlayer's stored completion
 * listener.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayer.OnCompletionListener listener;
    final WillModel model;
    final AudioPlayer audioPlayer;

    CompletionListener(AudioPlayer audioPlayer, MediaPlayer.OnCompletionListener listener, WillModel model) {
        this.audioPlayer = audioPlayer;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        Logger.debug("play completion");
        //clear playing model
        audioPlayer.playingModel = null;
        if (listener != null) {
            listener.onCompletion(mediaPlayer);
        } else {
            EventBusHelper.getInstance().post(new WillModelHolder(model));
        }
        // Cleared last so a later play() does not call this listener again for a track that has
        // already ended.
        audioPlayer.completionListener = null;
    }
}
