// Stand-in for VideoAllCallBack of GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
// serves: only the members this app calls, written from its callers.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Hears what the player does with a video.
 */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
