// Stand-in for GSYSampleCallBack of GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
// serves: only the members this app calls, written from its callers.
package com.shuyu.gsyvideoplayer.listener;

/**
 * A VideoAllCallBack that ignores everything; subclasses override what they need.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
