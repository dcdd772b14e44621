/*
 * Plays the video of an item passed in the launch intent in a video player with a cover image.
 * onCreate reads the item, closes the screen if none arrived, and otherwise requests the item's
 * details through VideoDataCallback. initPlayer configures the player from model's cover image and
 * video address. Pause and resume follow the activity lifecycle. Both back navigation and
 * onDestroy detach the player callback and release all videos.
 */
package com.jallemex.will.ui.activity.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.config.AppConstants;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.media.DensityUtils;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.widget.media.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ViewVideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    SampleCoverVideo mVedioPlayer;

    /**
     * Set from the intent's "data" extra in onCreate; loadVideo and initPlayer read it.
     */
    WillModel model;

    private WillApi service;

    private void loadVideo() {
        service.getMyWillDetail(model.id).enqueue(new VideoDataCallback(this), getLifecycle());
    }

    /**
     * Requires model to be set, since the cover, address and size all derive from it or from the
     * screen.
     */
    final void initPlayer() {
        mVedioPlayer.getTitleTextView().setVisibility(View.GONE);
        mVedioPlayer.getBackButton().setVisibility(View.GONE);
        // The player's fullscreen button goes to VideoFullscreenClickListener, while its own title
        // and back controls are hidden.
        mVedioPlayer.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));

        mVedioPlayer.setIsTouchWiget(true);

        // 设置视频封面
        mVedioPlayer.loadCoverImage(model.video_img, R.drawable.bg_blue);

        // Width is the screen width less 40dp, and height keeps a 1.56:1 ratio. On a 1080px-wide
        // screen at 3x density, that gives 1080 - 120 = 960 wide and 960 / 1.56 = 615 tall after
        // truncation.
        int newW = AppConstants.screenWidth - DensityUtils.dp2px(this, 40.0F);
        int newH = (int) (newW / 1.56f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newW, newH);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mVedioPlayer.setLayoutParams(params);

        // 使用缓存
        mVedioPlayer.release();
        // The true argument asks the player to cache while playing; the title is empty because the
        // title view is hidden above.
        mVedioPlayer.setUp(model.video, true, "");

        mVedioPlayer.setVideoAllCallBack(new VideoPlayerCallback(this));
        mVedioPlayer.setVisibility(View.VISIBLE);
    }

    public static void intentTo(Context ctx, WillModel model) {
        Intent intent = new Intent(ctx, ViewVideoActivity.class);
        intent.putExtra("data", model);
        ctx.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the video is in window fullscreen, back only leaves fullscreen and the screen
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // The callback is detached before release, so releasing does not reach
        // VideoPlayerCallback.
        mVedioPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_view_video);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_4e));
        ButterKnife.bind(this);

        service = ServiceLocator.getInstance().createService(WillApi.class);

        model = getIntent().getParcelableExtra("data");

        if (model == null) {
            finish();
            return;
        }

        showLoadingProgress();
        loadVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets portrait back, since fullscreen playback may have changed the orientation, and
        // releases the player also when the screen closes without a back press.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mVedioPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the screen is in the background; onResume resumes it.
        mVedioPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVedioPlayer.onVideoResume();
    }
}
