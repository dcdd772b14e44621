/*
 * Runs the voice recording screen. onCreate inflates the layout and binds the views. It takes the
 * will passed through intentTo, or creates a text-type will when none came in, then configures and
 * starts the wave animation. The wave, countdown text, hint text and countdown layout are then
 * handed to the RecordView, together with a RecordVoiceRecordCallback built on this activity. The
 * back button only forwards to onBackPressed.
 */
package com.jallemex.will.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.media.DensityUtils;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.widget.WaveView;
import com.jallemex.will.ui.widget.media.RecordView;

/**
 * 功能介绍：录制音频界面
 */
public class RecordVoiceActivity extends BaseActivity{

    /**
     * Bound fields stay non-private because ButterKnife assigns them from a separate binding class
     * in the same package.
     */
    @BindView(R.id.recordView)
    RecordView mRecordView;
    @BindView(R.id.animWave)
    WaveView mWaveView;
    @BindView(R.id.countdownLay)
    RelativeLayout mCountDownLay;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.hint)
    TextView mHint;
    WillModel model;

    /**
     * Callers pass the will under the "data" key, which onCreate reads back as a Parcelable.
     */
    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, RecordVoiceActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_record);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_2b3d56));
        ButterKnife.bind(this);
        // A missing extra yields null here, and the fallback keeps model non-null for the rest of
        // the screen.
        model = getIntent().getParcelableExtra("data");
        if(model == null){
            model = new WillModel(WillContentType.txt);
        }
        // The wave is fully configured and started before RecordView receives it through
        // setRecordStateView.
        mWaveView.setDuration(5000L);
        mWaveView.setInitialRadius(DensityUtils.dp2px(this, 27.0F));
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setSpeed(1000);
        mWaveView.setColor(Color.parseColor("#33ffffff"));
        mWaveView.setInterpolator(new AccelerateInterpolator(1.2f));
        mWaveView.start();
        // Every view RecordView draws on is supplied before the record listener is attached last.
        mRecordView.setRecordStateView(mWaveView);
        mRecordView.setCountdownView(mTime);
        mRecordView.setHintView(mHint);
        mRecordView.setCountDownLay(mCountDownLay);
        mRecordView.setAudioRecordListener(new RecordVoiceRecordCallback(this));
    }
}
