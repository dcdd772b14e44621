/*
 * Player callback for the video screen. It passes the auto-complete event straight on to
 * GSYSampleCallBack and adds no handling of its own.
 */
package com.jallemex.will.ui.activity.edit;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class VideoWillPlayerCallback extends GSYSampleCallBack {

    final VideoWillActivity activity;

    VideoWillPlayerCallback(VideoWillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
    }
}
