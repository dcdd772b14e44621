/*
 * Tapping the fullscreen control asks the activity's video player to open its fullscreen window,
 * with the flag values false and true.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

class VideoWillFullscreenClick implements View.OnClickListener {
    final VideoWillActivity activity;

    VideoWillFullscreenClick(VideoWillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mVedioPlayer.startWindowFullscreen(activity, false, true);
    }
}
