/*
 * Plays and records audio through one shared instance that owns a single MediaPlayer and a single
 * MediaRecorder. play() interrupts any current track, swaps in a fresh player, sets the model's
 * audio as the source and prepares it asynchronously. The PreparedListener, CompletionListener and
 * ErrorListener classes then read and clear the package-private fields playingModel,
 * completionListener, stopped and mediaPlayer. Recording runs from startRecording to stopRecording
 * or cancelRecording, with recordPath carrying the output file between them. Audio focus callbacks
 * pause, duck, resume or release the player.
 */
package com.jallemex.will.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.jallemex.will.app.log.Logger;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.WillModelHolder;
import com.jallemex.will.model.WillModel;

import java.io.File;
import java.io.IOException;

/**
 * @Description 录音、播放音频
 */
public class AudioPlayer implements AudioManager.OnAudioFocusChangeListener {

    /**
     * This field is package-private so the listener classes can reach the current player. It is
     * null after stop() during playback, after a permanent focus loss, or after play() failed.
     */
    MediaPlayer mediaPlayer;
    private String recordPath;
    private MediaRecorder recorder;

    /**
     * This is the model being played. The completion and error listeners set it to null, and
     * ProgressRunnable treats that null as its signal to exit.
     */
    WillModel playingModel;
    /**
     * This listener belongs to the current track. play() calls it when a new track interrupts, and
     * the completion and error listeners clear it.
     */
    MediaPlayer.OnCompletionListener completionListener;
    boolean stopped = false;//set by stop(), so a pending prepare does not start playback

    /**
     * Created eagerly, so a MediaPlayer exists from class load onward.
     */
    private static AudioPlayer instance = new AudioPlayer();

    private AudioPlayer() {
        initPlayer();
    }

    private void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    public void stop() {
        stopped = true;
        if (mediaPlayer != null) {
            // Only a player that is playing gets released here. A paused or prepared one is kept,
            // and play() releases it later.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                completionListener = null;
            }
        }

        // The model's flag is cleared and an event is posted even if nothing was playing, so event
        // bus subscribers refresh their state.
        if (null != playingModel) {
            playingModel.setPlaying(false);
            EventBusHelper.getInstance().post(new WillModelHolder(playingModel));
        }
    }

    /**
     * Returns the path given to the last startRecording even when there is no recorder. After
     * cancelRecording this is null.
     */
    public String stopRecording() {
        if (recorder != null) {
            try {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                recorder.stop();
            } catch (RuntimeException e) {
                // Also thrown when stop comes before any audio was captured.
                e.printStackTrace();
            } finally {
                // release runs in finally, so the recorder is freed even when stop throws.
                recorder.release();
            }
        }
        // Cleared so that the next startRecording builds a new recorder.
        recorder = null;
        return recordPath;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                //重新获得焦点
                if (mediaPlayer == null) {
                    // After a permanent loss released the player, gaining focus only makes a new
                    // idle player with no source; nothing resumes.
                    initPlayer();
                } else if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                // Also undoes the 0.1 duck volume set on a transient, duckable loss.
                mediaPlayer.setVolume(1.0f, 1.0f);//恢复音量
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                //永久失去焦点，释放 MediaPlayer 资源
                if (mediaPlayer == null) {
                    // Already released by stop() or an earlier loss.
                    break;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                //暂时失去焦点，暂停播放
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                //暂时失去焦点，适当降低音量
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.setVolume(0.1f, 0.1f);
                }
                break;
        }
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    /**
     * Returns true when playback is now paused or no player exists, and false when it has just
     * resumed.
     */
    public boolean togglePause() {
        if (mediaPlayer == null) return true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            return true;
        } else {
            mediaPlayer.start();
            return false;
        }
    }

    /**
     * The caller's listeners are wrapped so that the package's own listeners run first and then
     * forward to them. A null listener makes the wrapper post a WillModelHolder event instead.
     */
    public void play(WillModel model, MediaPlayer.OnPreparedListener listener, MediaPlayer.OnCompletionListener completionListener) {
        stopped = false;
        // An interrupted track has its model marked not playing, and then either its old
        // completion listener runs or an event is posted for it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if(playingModel != null){
                mediaPlayer.stop();
                mediaPlayer.reset();
                playingModel.setPlaying(false);
                if (this.completionListener != null) {
                    this.completionListener.onCompletion(this.mediaPlayer);
                } else {
                    EventBusHelper.getInstance().post(new WillModelHolder(playingModel));
                }
                playingModel = null;
            }
        }

        playingModel = model;
        this.completionListener = completionListener;
        // A kept paused or finished player cannot take a new source: it is released (which also
        // ends its progress loop) and initPlayer makes a new one.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        initPlayer();
        try {
            // If the path is bad or the player is in the wrong state this throws, and the catch
            // below releases the player and clears every play field.
            mediaPlayer.setDataSource(playingModel.audio);
            // Preparation finishes later, and PreparedListener starts playback only if stop() has
            // not run in between.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this, listener, model));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this, completionListener, model));
            mediaPlayer.setOnInfoListener(new InfoListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this, completionListener, model));
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            playingModel = null;
            mediaPlayer = null;
            this.completionListener = null;
        }

    }

    public void seekTo(int position) {
        // Seeking takes effect only while audio is playing; a paused player ignores the call.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(position);
        }
    }


    /**
     * A recorder kept from an earlier session is stopped, ignoring the IllegalStateException
     * thrown when it is not recording, and then reset before it is configured again.
     */
    public void startRecording(String path) {
        recordPath = path;
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                //do nothing
            }
            recorder.reset();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 8000 Hz is the sampling rate the AMR narrowband codec uses.
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(recordPath);
        try {
            recorder.prepare();
        } catch (IOException ignored) {
            Logger.w("prepare fail");
        }
        recorder.start();
    }


    /**
     * Stops first, then deletes the file and clears recordPath, so a later stopRecording returns
     * null.
     */
    public void cancelRecording() {
        stopRecording();
        if (!TextUtils.isEmpty(recordPath)) {
            new File(recordPath).delete();
            recordPath = null;
        }
    }
}
