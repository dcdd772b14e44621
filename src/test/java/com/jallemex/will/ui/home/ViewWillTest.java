package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jallemex.will.R;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Job 4: viewing a completed will of each kind. */
public class ViewWillTest extends HomeTestCase {

    @Test
    public void aTextWillShowsItsTitleAndText() {
        signUp("13800000041", "secret1");
        WillModel will = will(0, "msg", "My last words", WillStatus.complete);
        ViewTxtActivity.intentTo(host(), will);
        ViewTxtActivity view = Robolectric.buildActivity(ViewTxtActivity.class, nextStarted()).setup().get();
        waitUntil(() -> ((TextView) view.findViewById(R.id.msg)).length() > 0);
        assertEquals("Will 0", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("My last words", ((TextView) view.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void aVoiceWillPlaysPausesAndSeeksWithTheBarAndLabelsFollowing() throws Exception {
        signUp("13800000042", "secret1");
        WillModel will = will(0, "audio", "voice.m4a", WillStatus.complete);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(will.audio), new ShadowMediaPlayer.MediaInfo(65000, 0));
        ViewAudioActivity.intentTo(host(), will);
        ViewAudioActivity view = Robolectric.buildActivity(ViewAudioActivity.class, nextStarted()).setup().get();
        TextView played = view.findViewById(R.id.time_played);
        TextView total = view.findViewById(R.id.time_total);
        SeekBar bar = view.findViewById(R.id.progress_bar);
        waitUntil(() -> "--:--".contentEquals(total.getText()));

        view.findViewById(R.id.controlImg).performClick();
        waitUntil(() -> "01:05".contentEquals(total.getText()));
        assertEquals(65000, bar.getMax());
        bar.setProgress(30000);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitUntil(() -> played.getText().toString().startsWith("00:3"));

        idle();
        view.findViewById(R.id.controlImg).performClick();
        Field player = AudioPlayer.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertFalse(((android.media.MediaPlayer) player.get(AudioPlayer.getInstance())).isPlaying());
    }

    @Test
    public void photoAndVideoWillsShowTheirMedia() {
        signUp("13800000043", "secret1");
        WillModel photos = will(0, "photo", "p1.png,p2.png", WillStatus.complete);
        WillModel video = will(1, "video", "v.mp4", WillStatus.complete);

        ViewPhotoActivity.intentTo(host(), photos);
        ViewPhotoActivity photoView = Robolectric.buildActivity(ViewPhotoActivity.class, nextStarted()).setup().get();
        ViewPager pager = photoView.findViewById(R.id.mViewpager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());

        ViewVideoActivity.intentTo(host(), video);
        ViewVideoActivity videoView = Robolectric.buildActivity(ViewVideoActivity.class, nextStarted()).setup().get();
        SampleCoverVideo player = videoView.findViewById(R.id.video_player);
        waitUntil(() -> player.getLayoutParams().width > 0);
        assertTrue(player.isShown());
    }
}
