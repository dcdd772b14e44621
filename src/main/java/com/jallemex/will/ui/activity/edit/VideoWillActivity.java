/*
 * Lets the user title and save a video will. onCreate registers on the event bus, reads the will
 * (or starts a new video-type one) and sets up the player for the local file in model.video, sized
 * to fit the screen. Submitting uploads that file on the shared thread pool. When the matching
 * upload event arrives, the current title and uploaded URL go to sealWill, while a failure event
 * hides the dialog. Playback pauses and resumes with the screen, and the player is released on
 * back press and on destroy.
 */
package com.jallemex.will.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.media.DensityUtils;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.config.AppConstants;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.UploadFailEvent;
import com.jallemex.will.event.UploadResultEvent;
import com.jallemex.will.media.ImageUtils;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.thread.CachedThreadPool;
import com.jallemex.will.thread.upload.UploadMediaType;
import com.jallemex.will.thread.upload.UploadRunnable;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.widget.media.SampleCoverVideo;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍：视频类遗嘱
 */
public class VideoWillActivity extends BaseActivity {

    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, VideoWillActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @BindView(R.id.video_player)
    SampleCoverVideo mVedioPlayer;
    @BindView(R.id.editTitle)
    EditText mEditTitle;
    /**
     * Never null after onCreate; model.video is the local file that is both played and uploaded.
     */
    private WillModel model;
    private WillApi api;

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                uploadVideo();
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_edit_video);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_2b3d56));
        ButterKnife.bind(this);
        // Registered before anything can fail, and unregistered in onDestroy.
        EventBusHelper.getInstance().register(this);
        api = ServiceLocator.getInstance().createService(WillApi.class);
        model = getIntent().getParcelableExtra("data");
        if (model == null) {
            model = new WillModel(WillContentType.video);
        }
        initPlayer();
    }

    private void uploadVideo() {
        String title = mEditTitle.getText().toString().trim();
        // A missing title stops the flow before any file is sent.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortMessage(getString(R.string.hint_set_title));
            return;
        }
        // The uploading dialog stays until an upload event of the video type arrives.
        showLoadingProgress(getString(R.string.hint_uploading), false, null);
        LocalMedia item = new LocalMedia();
        // The local path is uploaded as is; the server URL only becomes known in onUploadEnd.
        item.setPath(model.video);
        item.setChooseModel(PictureMimeType.ofVideo());
        ArrayList<LocalMedia> mUploadMedias = new ArrayList<>();
        mUploadMedias.add(item);
        UploadRunnable runnable = new UploadRunnable(mUploadMedias, UploadMediaType.video);
        CachedThreadPool.getInstance().submit(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity, pausing in onPause and resuming in onResume.
        mVedioPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVedioPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        // Orientation is set back to portrait as the screen goes away, and the player is released
        // also when the screen closes without a back press.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mVedioPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Outside fullscreen, the player callback is detached and all videos are released before
        // the screen closes.
        mVedioPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    private void initPlayer(){
        mVedioPlayer.getTitleTextView().setVisibility(View.GONE);
        mVedioPlayer.getBackButton().setVisibility(View.GONE);
        // The fullscreen button's click listener is replaced with VideoWillFullscreenClick.
        mVedioPlayer.getFullscreenButton().setOnClickListener(new VideoWillFullscreenClick(this));

        mVedioPlayer.setIsTouchWiget(true);
        //设置封面图
        mVedioPlayer.setCoverImage(ImageUtils.getVideoFrame(model.video));
        int[] size = ImageUtils.getVideoFrameSize(model.video);
        int width = size[0];
        int height = size[1];
        // playWidth is the video width capped at screenWidth minus 120dp. For example, with a
        // screenWidth of 1080 and 120dp converting to 360, a 1920-wide video gets 720, while a
        // 640-wide video keeps 640.
        int playWidth = width < AppConstants.screenWidth - DensityUtils.dp2px(this, 120.0F)
                ? width
                : AppConstants.screenWidth - DensityUtils.dp2px(this, 120.0F);
        // The height is scaled by the same ratio to keep the aspect. Multiplying before dividing
        // keeps integer precision: 1080 * 720 / 1920 = 405, whereas 1080 / 1920 alone would
        // already be 0.
        int playHeight = height * playWidth / width;
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(playWidth, playHeight);
        // New layout params replace the player's own, so it is centred horizontally at the
        // computed size.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mVedioPlayer.setLayoutParams(params);
        mVedioPlayer.setVideoAllCallBack(new VideoWillPlayerCallback(this));
        // release runs before setUp, so the source below is set on a released player.
        mVedioPlayer.release();

        //设置播放url
        mVedioPlayer.setUp(model.video, true, "");
        mVedioPlayer.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(model.title)){
            mEditTitle.setText(model.title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEnd(UploadResultEvent event) {
        if (event == null) {
            return;
        }
        // Upload events of other media types are ignored, so uploads from other screens do not
        // save this will.
        if (event.type == UploadMediaType.video) {
            Map<String, String> params = new HashMap<>();
            // The id is sent only for a will that already has one.
            if (!TextUtils.isEmpty(model.id)) {
                params.put("id", model.id);
            }
            // The title is read again here, so edits made while the upload ran are what gets
            // saved.
            params.put("title", mEditTitle.getText().toString().trim());
            params.put("video", event.url);
            // VideoWillSaveCallback handles the reply to the save request.
            api.sealWill(params)
                    .subscribe(new VideoWillSaveCallback(this), getLifecycle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFail(UploadFailEvent event) {
        // A failed upload takes the dialog away so the user can try again.
        if (event != null && event.type == UploadMediaType.video) {
            hideLoadingProgress();
            ToastUtils.showShortMessage(getString(R.string.hint_upload_fail));
        }
    }
}
