/*
 * Tests the viewer activities for completed wills: text, voice, photo and video. Each test makes a
 * will with the will helper, calls the viewer's intentTo from a host activity, and builds the
 * viewer from the intent it queued. The voice test drives the MediaPlayer held in AudioPlayer's
 * private mediaPlayer field, read through player(). It checks the time labels and the seek bar
 * against a posted progress event and a seek.
 */
package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jallemex.will.R;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.PlayProgressEvent;
import com.jallemex.will.media.AudioPlayer;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.ui.activity.view.ViewAudioActivity;
import com.jallemex.will.ui.activity.view.ViewPhotoActivity;
import com.jallemex.will.ui.activity.view.ViewTxtActivity;
import com.jallemex.will.ui.activity.view.ViewVideoActivity;
import com.jallemex.will.ui.widget.media.SampleCoverVideo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** Job 4: viewing a completed will of each kind. */
public class ViewWillTest extends HomeTestCase {

    @Test
    public void aTextWillShowsItsTitleAndText() {
        signUp("13800000041", "secret1");
        // The will helper titles card 0 "Will 0", and the "msg" value is the body the viewer must
        // show.
        WillModel will = will(0, "msg", "My last words", WillStatus.complete);
        ViewTxtActivity.intentTo(host(), will);
        ViewTxtActivity view = Robolectric.buildActivity(ViewTxtActivity.class, nextStarted()).setup().get();
        // The text arrives asynchronously, so its length is polled before the labels are compared.
        waitUntil(() -> ((TextView) view.findViewById(R.id.msg)).length() > 0);
        assertEquals("Will 0", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("My last words", ((TextView) view.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void aVoiceWillPlaysPausesAndSeeksWithTheBarAndLabelsFollowingAndPlaysAgainLater() throws Exception {
        signUp("13800000042", "secret1");
        WillModel will = will(0, "audio", "voice.m4a", WillStatus.complete);
        // Registers a 65000 ms duration for the will's audio source so the shadow player can
        // prepare it; 65000 ms is shown as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(will.audio), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // As on a device, the player throws when called in the wrong state.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ActivityController<ViewAudioActivity> visit = playAudio(will);
        ViewAudioActivity view = visit.get();
        TextView played = view.findViewById(R.id.time_played);
        SeekBar bar = view.findViewById(R.id.progress_bar);
        // The same MediaPlayer the activity controls, so its state can be checked directly.
        MediaPlayer player = player();
        // A progress event posted by hand drives the labels and the bar; 5000 ms gives "00:05" and
        // a bar progress of 5000.
        EventBusHelper.getInstance().post(new PlayProgressEvent(player.getDuration(), 5000));
        assertEquals("00:05", played.getText().toString());
        assertEquals("01:05", ((TextView) view.findViewById(R.id.time_total)).getText().toString());
        assertEquals(5000, bar.getProgress());

        // Setting 30000 and then sending start and stop tracking acts like a drag. The player must
        // end at or past that position.
        bar.setProgress(30000);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
        assertTrue(player.getCurrentPosition() >= 30000);
        // controlImg switches playback, so tapping it while playing must pause.
        view.findViewById(R.id.controlImg).performClick();
        assertFalse(player.isPlaying());

        // Left while paused; a later visit plays again.
        visit.pause().stop().destroy();
        // playAudio waits for isPlaying, so a player that cannot start again for a new visit makes
        // its waitUntil fail.
        playAudio(will);
    }

    /** Opens the voice will and taps play; returns once it plays. */
    private static ActivityController<ViewAudioActivity> playAudio(WillModel will) throws Exception {
        ViewAudioActivity.intentTo(host(), will);
        // Built from the intent intentTo queued on the host, so the activity receives the will it
        // was given.
        ActivityController<ViewAudioActivity> visit = Robolectric.buildActivity(ViewAudioActivity.class, nextStarted()).setup();
        TextView total = visit.get().findViewById(R.id.time_total);
        // The total label reads "--:--" before playback; idling after that lets setup work finish
        // before the tap.
        waitUntil(() -> "--:--".contentEquals(total.getText()));
        idle();
        visit.get().findViewById(R.id.controlImg).performClick();
        // The field may still be null until the tap takes effect, so the null check comes before
        // isPlaying.
        waitUntil(() -> player() != null && player().isPlaying());
        return visit;
    }

    private static MediaPlayer player() {
        try {
            // Reads the AudioPlayer singleton's private player. A reflection failure becomes an
            // AssertionError, so callers need not declare a checked exception.
            Field field = AudioPlayer.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(AudioPlayer.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void photoAndVideoWillsShowTheirMedia() {
        signUp("13800000043", "secret1");
        // A comma-separated photo value of two names must give a pager with two pages.
        WillModel photos = will(0, "photo", "p1.png,p2.png", WillStatus.complete);
        WillModel video = will(1, "video", "v.mp4", WillStatus.complete);

        ViewPhotoActivity.intentTo(host(), photos);
        ViewPhotoActivity photoView = Robolectric.buildActivity(ViewPhotoActivity.class, nextStarted()).setup().get();
        ViewPager pager = photoView.findViewById(R.id.mViewpager);
        // The pager's adapter is set asynchronously, so it is polled before its count is read.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());

        ViewVideoActivity.intentTo(host(), video);
        ViewVideoActivity videoView = Robolectric.buildActivity(ViewVideoActivity.class, nextStarted()).setup().get();
        SampleCoverVideo player = videoView.findViewById(R.id.video_player);
        // A positive layout width shows the video view has been sized before its visibility is
        // checked.
        waitUntil(() -> player.getLayoutParams().width > 0);
        assertTrue(player.isShown());
    }
}
