/*
 * Shows and plays the audio of the item passed in the launch intent. onCreate binds the views and
 * registers on the event bus. It then reads the item and, if present, shows a loading indicator
 * and requests the item's details through AudioDataCallback. The control button starts playback on
 * the first press and toggles pause afterwards. updatePlayProgress turns PlayProgressEvent
 * messages into seek-bar and time-label updates. onDestroy unregisters from the bus and stops the
 * shared player.
 */
package com.jallemex.will.ui.activity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.common.util.StatsInit;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.PlayProgressEvent;
import com.jallemex.will.media.AudioPlayer;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.ui.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewAudioActivity extends BaseActivity {

    @BindView(R.id.progress_bar)
    AppCompatSeekBar mProgressBar;

    @BindView(R.id.controlImg)
    ImageView mControlImg;

    @BindView(R.id.time_played)
    TextView mTimePlayed;

    @BindView(R.id.time_total)
    TextView mTimeTotal;

    private WillApi service;

    /**
     * Set from the intent's "data" extra in onCreate; the screen closes before any request if it
     * is missing.
     */
    WillModel model;

    /**
     * playing becomes true after the first play call and decides whether the control button starts
     * playback or toggles pause. While userSeeking is true, progress events leave the seek bar
     * alone.
     */
    boolean playing = false, userSeeking;

    private void loadAudio() {
        service.getMyWillDetail(model.id).enqueue(new AudioDataCallback(this), getLifecycle());
    }

    /**
     * Shows zero elapsed time and a placeholder total until a real duration is shown.
     */
    final void resetTimeDisplay() {
        mTimePlayed.setText(StatsInit.formatTime(0));
        mTimeTotal.setText("--:--");
    }

    /**
     * Attaches the item as a parcelable extra under "data", the key onCreate reads back.
     */
    public static void intentTo(Context ctx, WillModel model) {
        Intent intent = new Intent(ctx, ViewAudioActivity.class);
        intent.putExtra("data", model);
        ctx.startActivity(intent);
    }

    @OnClick({R.id.controlImg, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.controlImg:
                if (playing) {
                    // The result of togglePause picks the icon: true shows the play icon and false
                    // the pause icon.
                    if (AudioPlayer.getInstance().togglePause()) {
                        mControlImg.setImageResource(R.drawable.icon_play);
                    } else {
                        mControlImg.setImageResource(R.drawable.icon_voice_pause);
                    }
                } else {
                    // The first press starts playback with a completion listener; setting the flag
                    // makes later presses only pause or resume.
                    AudioPlayer.getInstance().play(model, null, new AudioCompletionListener(this));
                    mControlImg.setImageResource(R.drawable.icon_voice_pause);
                    playing = true;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_view_audio);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_4e));
        ButterKnife.bind(this);

        // Registration comes before the null check, so the unconditional unregister in onDestroy
        // always has a matching registration.
        EventBusHelper.getInstance().register(this);

        service = ServiceLocator.getInstance().createService(WillApi.class);

        model = getIntent().getParcelableExtra("data");
        // A missing item closes the screen at once, before the seek-bar listener is attached or
        // any request is sent.
        if (model == null) {
            finish();
            return;
        }

        mProgressBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this));

        showLoadingProgress();
        loadAudio();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusHelper.getInstance().unregister(this);

        // Clearing the flag and stopping the shared player keeps audio from playing after the
        // screen is gone.
        playing = false;
        AudioPlayer.getInstance().stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayProgress(PlayProgressEvent event) {
        // While the user drags, only the labels change, so the thumb is not pulled away from the
        // finger.
        if (!userSeeking) {
            mProgressBar.setMax(event.duration);
            mProgressBar.setProgress(event.position);
        }
        // The seek bar takes the raw values, but the labels get them divided by 1000: a position
        // of 65000 is formatted as 65.
        mTimePlayed.setText(StatsInit.formatTime(event.position / 1000));
        mTimeTotal.setText(StatsInit.formatTime(event.duration / 1000));
    }
}
