/*
 * The tests drive the AudioPlayer singleton directly, reading and setting its mediaPlayer and
 * playingModel fields. ShadowMediaPlayer supplies a fake track of 1000 ms. One test sends focus
 * changes and expects a player to be present at the end. The other checks that WorkerHandlerThread
 * still runs posted work after a track is stopped and after one plays to its end.
 */
package com.jallemex.will.media;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;

import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.thread.WorkerHandlerThread;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The audio player, on Robolectric's media shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /** The next play() makes a new player. */
    @After
    public void dropPlayer() {
        AudioPlayer.getInstance().mediaPlayer = null;
    }

    @Test
    public void focusChangesAfterThePlayerIsReleasedAreHandled() {
        AudioPlayer player = AudioPlayer.getInstance();
        // The repeated loss and the transient losses arrive after the first loss, and none of them
        // may throw.
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // After the gain a player is present again.
        assertNotNull(player.mediaPlayer);
    }

    @Test
    public void theProgressLoopFreesTheWorkerThreadWhenATrackIsStoppedOrEnds() throws Exception {
        WillModel model = new WillModel(WillContentType.audio);
        model.audio = "/sdcard/voice.amr";
        // MediaInfo takes the duration and the preparation delay: a 1000 ms track that is ready at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(model.audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // As on a device, the player throws when called in the wrong state.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        AudioPlayer player = AudioPlayer.getInstance();
        // Cleared so play() creates a player, which then gets the create listener set above.
        player.mediaPlayer = null;

        // Paused, then stopped as a screen does when it closes.
        player.play(model, null, null);
        // Runs the main-looper work that play posted, so playback has started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.isPlaying());
        player.togglePause();
        player.stop();
        assertTrue(workerRuns());

        // Played to its end.
        player.play(model, null, null);
        // Moves the shadow clock 2 s, past the 1000 ms track, so completion fires and the model is
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(player.playingModel);
        assertTrue(workerRuns());
    }

    /**
     * True when the worker thread runs a posted task within 3 seconds, false if it stays busy.
     */
    private static boolean workerRuns() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        WorkerHandlerThread.getInstance().post(ran::countDown);
        return ran.await(3, TimeUnit.SECONDS);
    }
}
