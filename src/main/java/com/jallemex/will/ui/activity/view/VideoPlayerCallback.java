/*
 * Player event callback for the video screen; on automatic completion it only defers to the base
 * GSY callback behaviour and adds nothing of its own.
 */
package com.jallemex.will.ui.activity.view;

class VideoPlayerCallback extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {
    final ViewVideoActivity activity;

    VideoPlayerCallback(ViewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
    }
}
