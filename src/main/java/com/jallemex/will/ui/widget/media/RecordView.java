/*
 * A press asks AudioPlayer to record into a file from AudioFiles and starts a 60-second
 * CountDownTimer that updates the countdown view. A release or the timer's end both go through
 * finishRecord. It measures the elapsed time, resets the UI and timer through endRecordState, and
 * then either cancels the file or stops it and reports it. Cancel and detach end the state and
 * cancel the file. The recording flag makes finishRecord do nothing when no recording is running.
 * Each attached view is optional and checked for null.
 */
package com.jallemex.will.ui.widget.media;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jallemex.will.R;
import com.jallemex.will.media.AudioFiles;
import com.jallemex.will.media.AudioPlayer;
import com.jallemex.will.ui.widget.WaveView;

/**
 * Hold to record: pressing starts recording a voice file, releasing ends it and hands the file
 * and its length in seconds to the listener. Recording stops by itself after MAX_SECONDS; one
 * shorter than a second is thrown away.
 */
public class RecordView extends AppCompatTextView {

    public interface OnRecordListener {
        void onRecordComplete(String path, int length);
    }

    /**
     * Also caps the length passed to the listener.
     */
    static final int MAX_SECONDS = 60;

    private WaveView stateView;
    private TextView countdownView;
    private TextView hintView;
    private RelativeLayout countDownLay;
    private OnRecordListener listener;
    private CountDownTimer timer;
    /**
     * Taken from elapsedRealtime, which does not move when the wall clock is changed.
     */
    private long startTime;
    /**
     * True only between a successful startRecording and endRecordState.
     */
    private boolean recording;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.widget_record_hold);
    }

    public void setRecordStateView(WaveView stateView) {
        this.stateView = stateView;
    }

    public void setCountdownView(TextView countdownView) {
        this.countdownView = countdownView;
    }

    public void setHintView(TextView hintView) {
        this.hintView = hintView;
    }

    public void setCountDownLay(RelativeLayout countDownLay) {
        this.countDownLay = countDownLay;
    }

    public void setAudioRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true for the press is what makes this view receive the later release or
            // cancel of the same gesture.
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    endRecordState();
                    AudioPlayer.getInstance().cancelRecording();
                }
                return true;
        }
        // Other actions, such as moves, get the text view's own handling.
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        try {
            AudioPlayer.getInstance().startRecording(AudioFiles.getAudioFile(getContext()).getAbsolutePath());
        } catch (RuntimeException e) {
            AudioPlayer.getInstance().cancelRecording();
            showHint(R.string.widget_record_fail);
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        setText(R.string.widget_record_release);
        showHint(R.string.widget_record_recording);
        if (stateView != null) stateView.start();
        if (countDownLay != null) countDownLay.setVisibility(View.VISIBLE);
        // Ticks once a second. onFinish stops a press still held at the cap, and the release that
        // comes later then returns at once.
        timer = new CountDownTimer(MAX_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownView != null) {
                    // Rounds the remaining milliseconds up to whole seconds, e.g. 59400 shows 60
                    // and 400 shows 1.
                    countdownView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                finishRecord();
            }
        };
        timer.start();
    }

    private void finishRecord() {
        if (!recording) return;
        // Integer division truncates, so 1.9 s counts as 1 and 0.9 s as 0; it is read before
        // endRecordState.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        // The UI and the timer are reset before the branch, so a short recording and a kept one
        // leave the same state.
        endRecordState();
        if (seconds < 1) {
            AudioPlayer.getInstance().cancelRecording();
            showHint(R.string.widget_record_short);
            return;
        }
        String path = AudioPlayer.getInstance().stopRecording();
        showHint(R.string.widget_record_hold);
        if (listener != null) {
            // Math.min keeps the reported length at most 60 when the timer's end arrives late,
            // e.g. 61 is reported as 60.
            listener.onRecordComplete(path, Math.min(seconds, MAX_SECONDS));
        }
    }

    private void endRecordState() {
        recording = false;
        if (timer != null) {
            // Stops further ticks and the timer's onFinish after a release that comes before 60
            // seconds.
            timer.cancel();
            timer = null;
        }
        setText(R.string.widget_record_hold);
        if (stateView != null) stateView.stop();
        if (countDownLay != null) countDownLay.setVisibility(View.GONE);
    }

    private void showHint(int resId) {
        if (hintView != null) hintView.setText(resId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view removed in the middle of a press gets no release, so a running recording is
        // cancelled here.
        if (recording) {
            endRecordState();
            AudioPlayer.getInstance().cancelRecording();
        }
    }
}
