/*
 * Lets the user drag the audio seek bar: the activity's userSeeking flag is true while a drag is
 * in progress, and the player only jumps once the finger is lifted.
 */
package com.jallemex.will.ui.activity.view;

import android.widget.SeekBar;

import com.jallemex.will.media.AudioPlayer;

class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ViewAudioActivity activity;

    AudioSeekBarListener(ViewAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar's progress value is passed straight to the player as the seek position, so bar
        // and player must use the same scale.
        AudioPlayer.getInstance().seekTo(seekBar.getProgress());
        activity.userSeeking = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
