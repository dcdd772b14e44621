// Stand-in for GSYVideoManager of GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
// serves: only the members this app calls, written from its callers.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Knows the player that plays now and the one shown full screen, if any.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer current;
    private static StandardGSYVideoPlayer fullscreen;

    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void setFullscreen(StandardGSYVideoPlayer player) {
        fullscreen = player;
    }

    /** Brings a full-screen player of this screen back to its place; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreen != null && fullscreen.getContext() == context) {
            fullscreen.quitFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
        fullscreen = null;
    }
}
