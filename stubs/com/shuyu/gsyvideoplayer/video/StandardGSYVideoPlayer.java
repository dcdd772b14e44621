// Stand-in for StandardGSYVideoPlayer of GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no
// registry serves: only the members this app calls, written from its callers. It plays with the
// framework's MediaPlayer on a TextureView.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallemex.will.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A video view with a cover, a play/pause button, a title and back button on top and a
 * full-screen button below. A tap plays or pauses; with touch gestures on, a sideways drag seeks.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private final TextView startButton;
    private final TextView titleTextView;
    private final TextView backButton;
    private final TextView fullscreenButton;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String url;
    private VideoAllCallBack callBack;
    private boolean touchWidget;
    private boolean pausedByLifecycle;
    private float downX;

    private ViewGroup oldParent;
    private int oldIndex;
    private ViewGroup.LayoutParams oldParams;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        backButton = newButton(context, R.string.widget_back, padding);
        titleTextView = newButton(context, 0, padding);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = newButton(context, R.string.widget_video_play, padding);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = newButton(context, R.string.widget_video_fullscreen, padding);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private static TextView newButton(Context context, int textRes, int padding) {
        TextView view = new TextView(context);
        if (textRes != 0) view.setText(textRes);
        view.setTextColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The view shown over the video until it plays, and again when it ends. */
    protected void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * cacheWithPlay is ignored in this stub, and the URL goes straight to MediaPlayer, while in
     * GSYVideoPlayer true caches the video as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * In this stub the flag only turns on the sideways drag that seeks, while in GSYVideoPlayer it
     * also turns on vertical drags for volume and brightness.
     */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    private void togglePlay() {
        if (mediaPlayer == null) {
            startPlay();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            startButton.setText(R.string.widget_video_play);
        } else {
            mediaPlayer.start();
            startButton.setText(R.string.widget_video_pause);
        }
    }

    private void startPlay() {
        if (url == null) return;
        GSYVideoManager.setCurrent(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                thumbContainer.setVisibility(GONE);
                startButton.setText(R.string.widget_video_pause);
                if (callBack != null) callBack.onPrepared(url);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (callBack != null) callBack.onAutoComplete(url);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                if (callBack != null) callBack.onPlayError(url, what, extra);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            if (callBack != null) callBack.onPlayError(url, e);
        }
    }

    /** Stops and frees the player; the cover and the play button show again. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        pausedByLifecycle = false;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setText(R.string.widget_video_play);
    }

    public void onVideoPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausedByLifecycle = true;
            startButton.setText(R.string.widget_video_play);
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && pausedByLifecycle) {
            pausedByLifecycle = false;
            mediaPlayer.start();
            startButton.setText(R.string.widget_video_pause);
        }
    }

    /**
     * Moves this player over the whole screen, or back when it is there already. statusBar true
     * hides the status bar meanwhile.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar is ignored in this stub, and this same view is moved into the content frame,
        // while GSYVideoPlayer hides the action bar when actionBar is true and shows a new player
        // instance full screen, which it returns.
        if (oldParent != null) {
            quitFullscreen();
            return;
        }
        Activity activity = (Activity) context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        oldParent = (ViewGroup) getParent();
        oldIndex = oldParent.indexOfChild(this);
        oldParams = getLayoutParams();
        oldParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoManager.setFullscreen(this);
    }

    /** Puts a full-screen player back where it was. */
    public void quitFullscreen() {
        if (oldParent == null) return;
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, oldIndex, oldParams);
        oldParent = null;
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GSYVideoManager.setFullscreen(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    togglePlay();
                } else if (touchWidget && mediaPlayer != null && getWidth() > 0) {
                    int duration = mediaPlayer.getDuration();
                    int target = mediaPlayer.getCurrentPosition() + (int) (dx / getWidth() * duration);
                    mediaPlayer.seekTo(Math.max(0, Math.min(duration, target)));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
