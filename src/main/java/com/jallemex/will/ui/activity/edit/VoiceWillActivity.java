/*
 * Screen for reviewing and saving a voice will: it shows the recorded length, plays the recording
 * with a ripple animation, and lets the user set a title. Saving takes two steps joined by
 * EventBus. First, uploadWill hands the audio file to UploadRunnable on a background pool. Then
 * the UploadResultEvent or UploadFailEvent arrives on the main thread, and a success is sealed
 * through WillApi with the uploaded URL. The will comes from the launching intent, and the record
 * button hands it back to RecordVoiceActivity.
 */
package com.jallemex.will.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.media.DensityUtils;
import com.jallemex.will.common.util.StatsInit;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.UploadFailEvent;
import com.jallemex.will.event.UploadResultEvent;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.thread.CachedThreadPool;
import com.jallemex.will.thread.upload.UploadMediaType;
import com.jallemex.will.thread.upload.UploadRunnable;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.widget.WaveView;
import com.jallemex.will.media.AudioPlayer;
import com.jallemex.will.media.ToastUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceWillActivity extends BaseActivity {

    @BindView(R.id.editTitle)
    EditText mEditTitle;

    @BindView(R.id.animWave)
    WaveView mAnimWave;

    @BindView(R.id.voiceStatus)
    ImageView mVoiceStatus;

    @BindView(R.id.audioLength)
    TextView mAudioLength;

    private WillApi willApi;

    /**
     * The will being edited. It is taken from the "data" extra, or is a new model of type
     * WillContentType.txt when that extra is absent.
     */
    private WillModel will;
    /**
     * False until the first tap on the status icon; from then on, taps toggle pause instead of
     * starting playback again.
     */
    boolean playing = false;

    @OnClick({R.id.back, R.id.submit, R.id.record, R.id.voiceStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                uploadWill();
                break;
            case R.id.record:
                // Re-recording passes the current will along and closes this screen, so the new
                // recording comes back through a fresh instance of this activity.
                RecordVoiceActivity.intentTo(this, will);
                finish();
                break;
            case R.id.voiceStatus:
                if (playing){

                    // togglePause reports the new state. True means playback is now paused, so the
                    // icon shows play and the ripple stops.
                    boolean isPause = AudioPlayer.getInstance().togglePause();
                    if (isPause) {
                        mVoiceStatus.setImageResource(R.drawable.icon_play);
                        mAnimWave.stop();
                    }else {
                        mVoiceStatus.setImageResource(R.drawable.icon_voice_pause);
                        mAnimWave.start();
                    }

                }else {
                    // The first tap starts the will's audio with a VoicePlayListener for this
                    // activity and switches the icon to pause.
                    AudioPlayer.getInstance().play(will, null, new VoicePlayListener(this));
                    mVoiceStatus.setImageResource(R.drawable.icon_voice_pause);
                    playing = true;
                    mAnimWave.start();

                }
                break;
        }
    }

    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, VoiceWillActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_edit_voice);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_2b3d56));

        ButterKnife.bind(this);
        // Registered before any upload can start, so the upload events below are received;
        // onDestroy unregisters it.
        EventBusHelper.getInstance().register(this);
        willApi = ServiceLocator.getInstance().createService(WillApi.class);

        will = getIntent().getParcelableExtra("data");
        if (will == null) {
            will = new WillModel(WillContentType.txt);
        }

        // The ripple starts at 27 dp, converted to pixels for this screen's density, and is drawn
        // filled rather than outlined.
        mAnimWave.setDuration(5000);
        mAnimWave.setInitialRadius(DensityUtils.dp2px(this, 27));
        mAnimWave.setStyle(Paint.Style.FILL);
        mAnimWave.setSpeed(1000);
        mAnimWave.setColor(Color.parseColor("#33ffffff"));
        mAnimWave.setInterpolator(new AccelerateInterpolator(1.2f));

        mAudioLength.setText(StatsInit.formatDuration(will.audioLength));

        if (!TextUtils.isEmpty(will.title)) {
            mEditTitle.setText(will.title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusHelper.getInstance().unregister(this);
        // The recording does not play on over the next screen.
        AudioPlayer.getInstance().stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEnd(UploadResultEvent event) {
        // Only audio results are handled; events of any other upload type are left alone.
        if (event == null || event.type != UploadMediaType.audio) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The id is sent only when the will already has one; without it the seal request carries
        // just the title and the audio URL.
        if (!TextUtils.isEmpty(will.id)) {
            params.put("id", will.id);
        }
        params.put("title", mEditTitle.getText().toString().trim());
        params.put("audio", event.url);

        // The seal request is tied to this activity's lifecycle, and VoiceWillSaveCallback handles
        // its reply.
        willApi.sealWill(params)
                .subscribe(new VoiceWillSaveCallback(this), getLifecycle());
    }

    private void uploadWill() {
        // A blank or whitespace-only title stops the save before the dialog is shown or any upload
        // starts.
        if (TextUtils.isEmpty(mEditTitle.getText().toString().trim())) {
            ToastUtils.showShortMessage(getString(R.string.hint_set_title));
            return;
        }

        // This progress dialog stays up until the seal callback or onUploadFail hides it.
        showLoadingProgress(getString(R.string.hint_uploading), false, null);
        LocalMedia voiceMedia = new LocalMedia();
        voiceMedia.setPath(will.audio);
        // The recorded file path is wrapped as a single audio LocalMedia in a list, the form
        // UploadRunnable takes.
        voiceMedia.setChooseModel(PictureMimeType.ofAudio());
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        mediaList.add(voiceMedia);
        CachedThreadPool.getInstance().submit(new UploadRunnable(mediaList, UploadMediaType.audio));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFail(UploadFailEvent event) {
        // A failed upload takes the dialog away so the user can try again.
        if (event != null && event.type == UploadMediaType.audio) {
            hideLoadingProgress();
            ToastUtils.showShortMessage(getString(R.string.hint_upload_fail));
        }
    }
}
