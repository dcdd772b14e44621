package com.jallemex.will.ui.activity.edit;

import android.media.MediaPlayer;

import com.jallemex.will.R;

/**
 * Resets play state, the play icon and the wave when the recording has played to its end.
 */
class VoicePlayListener implements MediaPlayer.OnCompletionListener {
    final VoiceWillActivity activity;

    VoicePlayListener(VoiceWillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The flag is cleared with the icon so the next tap starts playback again.
        activity.playing = false;
        activity.mVoiceStatus.setImageResource(R.drawable.icon_play);
        // No new rings start; rings already on screen grow out and fade before the wave goes
        // still.
        activity.mAnimWave.stop();
    }
}
