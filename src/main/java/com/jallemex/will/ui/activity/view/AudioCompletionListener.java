/*
 * When playback reaches its end, clears the activity's playing flag and puts the play icon back on
 * the control, so the control shows the stopped state again.
 */
package com.jallemex.will.ui.activity.view;

import android.media.MediaPlayer;

import com.jallemex.will.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final ViewAudioActivity activity;

    AudioCompletionListener(ViewAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.playing = false;
        activity.mControlImg.setImageResource(R.drawable.icon_play);
    }
}
