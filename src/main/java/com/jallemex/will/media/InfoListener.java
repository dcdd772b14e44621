package com.jallemex.will.media;

import android.media.MediaPlayer;

import com.jallemex.will.app.log.Logger;

/**
 * Logs every player info event with its what and extra codes at debug level. It returns false, so
 * the event counts as not handled.
 */
class InfoListener implements MediaPlayer.OnInfoListener{
    final AudioPlayer audioPlayer;

    InfoListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.debug("playInfo: what: %d, extra: %d", what, extra);
        return false;
    }
}
