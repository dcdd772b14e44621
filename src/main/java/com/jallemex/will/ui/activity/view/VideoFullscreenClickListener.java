/*
 * Switches the video player into fullscreen when clicked, passing the activity as the host context
 * with the two boolean options set to false and true.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;

class VideoFullscreenClickListener implements View.OnClickListener {
    final ViewVideoActivity activity;

    VideoFullscreenClickListener(ViewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mVedioPlayer.startWindowFullscreen(activity, false, true);
    }
}
