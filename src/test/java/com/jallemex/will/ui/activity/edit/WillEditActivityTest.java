/*
 * Drives the text, voice, video and photo will editors, the signature step and the home screen's
 * video capture, and checks each outcome against what the server then returns for the will. Wills
 * come from card(), which signs up a new member and takes the first home card, or from sealed(),
 * which seals one through WillApi. open() starts a screen with the will in the "data" extra, and
 * next() reads the Intent a screen started. uploadsReady() installs QiniuUploader and waits for a
 * token in prefs; download() fetches uploaded urls so their bytes can be compared with the written
 * files. TaskWillActivityTest reuses the public static helpers.
 */
package com.jallemex.will.ui.activity.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jallemex.will.AppTestCase;
import com.jallemex.will.R;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.media.AudioPlayer;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.activity.TaskWillActivity;
import com.jallemex.will.upload.UploadManager;
import com.jallemex.will.upload.qiniu.QiniuUploader;
import com.jallemex.will.util.prefs.PrefsHelper;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The will editors driven as a user drives them, against the backend and upload stand-ins.
 */
public class WillEditActivityTest extends AppTestCase {

    /**
     * Counter behind card()'s phone numbers; each call signs up a new member, so tests do not
     * share wills.
     */
    private static int phones;

    /** The voice test's strict player is not left to other tests: the next play() makes a new one. */
    @After
    public void dropPlayer() throws Exception {
        // The field is set on the AudioPlayer singleton instance through reflection, clearing its
        // player.
        audioPlayer().set(AudioPlayer.getInstance(), null);
    }

    private static Field audioPlayer() throws Exception {
        // AudioPlayer's private mediaPlayer field is reached by name, so renaming it breaks this
        // helper, dropPlayer and the voice test.
        Field player = AudioPlayer.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return player;
    }

    @Test
    public void textWillIsSealedAndTheSuccessScreenOpens() {
        WillModel card = card();
        TxtWillActivity screen = open(TxtWillActivity.class, card);
        screen.mEditTitle.setText("To my sister");
        // The counter reads "N / limit" and the field takes no more than the limit.
        int limit = screen.getResources().getInteger(R.integer.txt_will_max_length);
        assertEquals(String.valueOf(limit), screen.mMsgSizeMax.getText().toString());
        // Builds a string of limit + 1 'a' characters from a new char array's NULs; a counter
        // reading of limit shows the extra character was cut.
        screen.mMsgEdit.setText(new String(new char[limit + 1]).replace('\0', 'a'));
        assertEquals(String.valueOf(limit), screen.mMsgSize.getText().toString());
        screen.mMsgEdit.setText("The house goes to her.");
        // "The house goes to her." is 22 characters long.
        assertEquals("22", screen.mMsgSize.getText().toString());

        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        assertEquals(SuccessEditActivity.class.getName(), next(screen).getComponent().getClassName());
        WillModel will = detail(card.id);
        assertEquals(WillContentType.txt, will.getKind());
        assertEquals("To my sister", will.title);
        assertEquals("The house goes to her.", will.msg);
    }

    @Test
    public void aWillBegunWithoutACardIsSealedAsANewWill() {
        // The returned card is ignored; the call only signs up a member for the screen to act as.
        card();
        // A null model is put as the "data" extra, so the screen starts without a card.
        TxtWillActivity screen = open(TxtWillActivity.class, null);
        screen.mEditTitle.setText("New");
        screen.mMsgEdit.setText("Begun from the edit tab.");
        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        // With no card id to look up, the new will's id is taken from the Intent passed to the
        // next screen.
        WillModel sealed = next(screen).getParcelableExtra("data");
        assertEquals("Begun from the edit tab.", detail(sealed.id).msg);
    }

    @Test
    public void anEmptyTitleOrTextIsRefusedBeforeAnythingIsSent() throws Exception {
        WillModel card = card();
        TxtWillActivity screen = open(TxtWillActivity.class, card);
        screen.mMsgEdit.setText("text");
        click(screen, R.id.submit);
        assertEquals(screen.getString(R.string.hint_set_title), ShadowToast.getTextOfLatestToast());
        screen.mEditTitle.setText("title");
        screen.mMsgEdit.setText("  ");
        click(screen, R.id.submit);
        assertEquals(screen.getString(R.string.hint_no_empt_txt), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        card.video = file("film.mp4");
        // Registers a frame for this path so the video screen has a thumbnail to show.
        ShadowMediaMetadataRetriever.addFrame(card.video, 1L, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        VideoWillActivity video = open(VideoWillActivity.class, card);
        click(video, R.id.submit);
        assertEquals(video.getString(R.string.hint_set_title), ShadowToast.getTextOfLatestToast());

        // A photo will needs a photo besides its title and text.
        PhotoTxtWillActivity photos = open(PhotoTxtWillActivity.class, card);
        photos.mEditTitle.setText("title");
        photos.mMsgEdit.setText("text");
        click(photos, R.id.submit);
        assertEquals(photos.getString(R.string.hint_select_photo), ShadowToast.getTextOfLatestToast());
        // No dialog was shown, so no upload began for the refused photo will.
        assertNull(ShadowDialog.getLatestDialog());
        // The card has no seal time on the server, so none of the refused submits sealed it.
        assertNull(detail(card.id).seal_time);
    }

    @Test
    public void voiceWillIsRecordedPlayedBackAndSealedAsAudio() throws Exception {
        WillModel card = card();
        uploadsReady();
        RecordVoiceActivity recorder = open(RecordVoiceActivity.class, card);
        touch(recorder.mRecordView, MotionEvent.ACTION_DOWN, 0);
        // The recording runs for 3.5 seconds of main-looper time, and audioLength of 3 shows that
        // the length is counted in whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        touch(recorder.mRecordView, MotionEvent.ACTION_UP, 0);
        assertTrue(recorder.isFinishing());
        Intent recorded = next(recorder);
        WillModel model = recorded.getParcelableExtra("data");
        assertEquals(3, model.audioLength);
        // Robolectric's recorder writes nothing: the test stands in for the microphone.
        byte[] audio = bytes(3000);
        Files.write(new File(model.audio).toPath(), audio);
        // MediaInfo(1000, 0) gives this path a 1000 ms duration and no preparation delay, so the 2
        // s idles below run past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(model.audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // As on a device, the player throws when called in the wrong state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        // Drops any player made before the create listener was set, so the next play() makes one
        // that uses EMULATE.
        audioPlayer().set(AudioPlayer.getInstance(), null);

        ActivityController<VoiceWillActivity> first = Robolectric.buildActivity(VoiceWillActivity.class, recorded).setup();
        click(first.get(), R.id.voiceStatus);
        assertTrue(first.get().playing);
        // Two seconds passes the one-second duration, so playback completes and playing turns
        // false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(first.get().playing);
        // Played again and left to record anew: the playing stops with the screen.
        click(first.get(), R.id.voiceStatus);
        // Keeps the player now playing, to check that it is released when the screen is destroyed.
        MediaPlayer player = (MediaPlayer) audioPlayer().get(AudioPlayer.getInstance());
        click(first.get(), R.id.record);
        assertEquals(RecordVoiceActivity.class.getName(), next(first.get()).getComponent().getClassName());
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        // END is the player state after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Paused and left: the next screen still plays.
        ActivityController<VoiceWillActivity> second = Robolectric.buildActivity(VoiceWillActivity.class, recorded).setup();
        click(second.get(), R.id.voiceStatus);
        // The first tap plays and the second pauses, before the screen is destroyed.
        click(second.get(), R.id.voiceStatus);
        second.pause().stop().destroy();
        // A third screen plays through to completion, which shows that the paused and destroyed
        // screen left playback usable.
        VoiceWillActivity screen = Robolectric.buildActivity(VoiceWillActivity.class, recorded).setup().get();
        click(screen, R.id.voiceStatus);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.playing);
        screen.mEditTitle.setText("For my son");
        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        assertEquals(SuccessEditActivity.class.getName(), next(screen).getComponent().getClassName());
        WillModel will = detail(card.id);
        assertEquals(WillContentType.audio, will.getKind());
        // The uploaded file's bytes must equal the bytes written in place of the recording.
        assertArrayEquals(audio, download(will.audio));
    }

    @Test
    public void videoWillIsCapturedFromHomeAndSealedAsVideo() throws Exception {
        WillModel card = card();
        // Emptying the token means the wait below passes only after the home screen's setup has
        // fetched a new one.
        PrefsHelper.putString("PREF_PUBLIC_TOKEN_KEY", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // homePageClick hands the card to the home screen as a tap on it would; type_video then
        // starts the camera capture.
        home.homePageClick(card);
        click(home, R.id.type_video);
        Intent capture = next(home);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The result Intent is empty, because the video is located through the uri sent in
        // EXTRA_OUTPUT, not through the result.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent edit = next(home);
        WillModel model = edit.getParcelableExtra("data");
        assertEquals(card.id, model.id);
        // The camera app has written the video to the file behind the FileProvider uri it was given.
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture uri and model.video name the same file, so writing to model.video acts as
        // the camera's output.
        assertTrue(uri.getPath().endsWith(new File(model.video).getName()));
        byte[] video = bytes(5000);
        Files.write(new File(model.video).toPath(), video);
        ShadowMediaMetadataRetriever.addFrame(model.video, 1L, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));

        VideoWillActivity screen = Robolectric.buildActivity(VideoWillActivity.class, edit).setup().get();
        // Submitting waits until prefs hold an upload token.
        waitUntil(() -> !PrefsHelper.getString("PREF_PUBLIC_TOKEN_KEY").isEmpty());
        screen.mEditTitle.setText("Film for all");
        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        assertEquals(SuccessEditActivity.class.getName(), next(screen).getComponent().getClassName());
        WillModel will = detail(card.id);
        assertEquals(WillContentType.video, will.getKind());
        assertArrayEquals(video, download(will.video));
    }

    @Test
    public void aCaptureStillOpensTheVideoScreenAfterHomeWasRecreated() {
        card();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get(), R.id.type_video);
        Intent capture = next(home.get());
        // The kind panel's slide ends before the screen goes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // recreate() replaces the activity before the capture result arrives, so the result is
        // delivered to the new instance.
        home.recreate();
        shadowOf(home.get()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent edit = next(home.get());
        // Its fragments are shared: they leave with it, for the next home screen.
        home.pause().stop().destroy();
        WillModel model = edit.getParcelableExtra("data");
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The new instance still names the capture's output file, so the output path survived
        // recreation.
        assertTrue(uri.getPath().endsWith(new File(model.video).getName()));
    }

    @Test
    public void aVideoWithoutAFrameStillOpensWithThePlayerFillingItsPlace() throws Exception {
        WillModel card = card();
        // No frame is registered for this file, so the screen has no thumbnail to show.
        card.video = file("blank.mp4");
        VideoWillActivity screen = open(VideoWillActivity.class, card);
        assertTrue(screen.mVedioPlayer.isShown());
        // The player takes the full width in place of the missing thumbnail.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.mVedioPlayer.getLayoutParams().width);
    }

    @Test
    public void photoWillPicksRemovesPreviewsAndSealsPhotos() throws Exception {
        WillModel card = card();
        uploadsReady();
        PhotoTxtWillActivity screen = open(PhotoTxtWillActivity.class, card);
        // Position 0 is the add tile while no photo is chosen, so tapping its content opens the
        // picture selector.
        tile(screen, 0, R.id.content);
        Intent pick = next(screen);
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(photo("kept.jpg"));
        picked.add(photo("dropped.jpg"));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The two picked photos plus the add tile make 3 items.
        assertEquals(3, screen.photoAdapter.getItemCount());

        // Deleting position 1, dropped.jpg, leaves the kept photo and the add tile.
        tile(screen, 1, R.id.del);
        assertEquals(2, screen.photoAdapter.getItemCount());
        Thread.sleep(850); // PictureSelector drops a tap within 800 ms of the last one it took
        // Position 0 now holds a photo, so the tap opens the preview instead of the selector.
        tile(screen, 0, R.id.content);
        assertEquals(PictureExternalPreviewActivity.class.getName(), next(screen).getComponent().getClassName());

        screen.mEditTitle.setText("Pictures");
        screen.mMsgEdit.setText("Our garden");
        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        assertEquals(SuccessEditActivity.class.getName(), next(screen).getComponent().getClassName());
        WillModel will = detail(card.id);
        assertEquals(WillContentType.photo, will.getKind());
        assertEquals("Our garden", will.msg);
        // Only the kept photo is uploaded, and its bytes match the JPEG written by photo().
        assertEquals(1, will.photo.size());
        assertArrayEquals(Files.readAllBytes(new File(picked.get(0).getPath()).toPath()), download(will.photo.get(0)));
    }

    @Test
    public void signatureIsDrawnUploadedAndTheRecipientsScreenOpens() throws Exception {
        WillModel sealed = sealed();
        uploadsReady();
        SuccessEditActivity screen = open(SuccessEditActivity.class, sealed);
        // The success screen shows the seal time once it has loaded the will.
        waitUntil(() -> sealed.seal_time.equals(screen.mTime.getText().toString()));
        click(screen, R.id.submit);
        // Submitting before signing is refused with the autograph hint.
        assertEquals(screen.getString(R.string.hint_autograph_first), ShadowToast.getTextOfLatestToast());

        click(screen, R.id.auth);
        Intent sign = next(screen);
        AutoGraphActivity pad = Robolectric.buildActivity(AutoGraphActivity.class, sign).setup().get();
        View save = pad.findViewById(R.id.save);
        // Save stays disabled until a stroke has been drawn.
        assertFalse(save.isEnabled());
        View view = pad.findViewById(R.id.signature_view);
        // touch uses the same value for x and y, so the stroke runs diagonally from (10,10) to
        // (90,90).
        touch(view, MotionEvent.ACTION_DOWN, 10);
        touch(view, MotionEvent.ACTION_MOVE, 60);
        touch(view, MotionEvent.ACTION_UP, 90);
        assertTrue(save.isEnabled());
        click(pad, R.id.save);
        assertTrue(pad.isFinishing());
        assertEquals(pad.getString(R.string.hint_save_success), ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(pad).getResultIntent();
        // Delivers the pad's result code and Intent, which carries the signature file path under
        // "photo", to the success screen.
        shadowOf(screen).receiveResult(sign, shadowOf(pad).getResultCode(), result);

        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        assertEquals(TaskWillActivity.class.getName(), next(screen).getComponent().getClassName());
        String autograph = detail(sealed.id).autograph;
        // The autograph url serves the same bytes as the saved signature file.
        assertArrayEquals(Files.readAllBytes(new File(result.getStringExtra("photo")).toPath()), download(autograph));
    }

    @Test
    public void aFailedUploadClosesTheDialogAndSealsNothing() throws Exception {
        WillModel card = card();
        uploadsReady();
        card.audio = file("voice.amr");
        VoiceWillActivity voice = open(VoiceWillActivity.class, card);
        voice.mEditTitle.setText("title");
        // The voice, video and signature screens are each made to fail in the same way through
        // failUpload.
        failUpload(voice);

        card.video = file("film.mp4");
        ShadowMediaMetadataRetriever.addFrame(card.video, 1L, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        VideoWillActivity video = open(VideoWillActivity.class, card);
        video.mEditTitle.setText("title");
        failUpload(video);
        // Neither failed upload sealed the card.
        assertNull(detail(card.id).seal_time);

        SuccessEditActivity sign = open(SuccessEditActivity.class, sealed());
        click(sign, R.id.auth);
        // Any existing file path under "photo" is accepted as the drawn signature.
        shadowOf(sign).receiveResult(next(sign), Activity.RESULT_OK, new Intent().putExtra("photo", file("sign.jpg")));
        failUpload(sign);
        // The failed upload left the sealed will without an autograph.
        assertNull(detail(sign.model.id).autograph);
    }

    /** Submits while the upload host refuses the token; the next upload gets a new one. */
    static void failUpload(Activity screen) {
        // After this call the upload host refuses the current token.
        server.expireUploadTokens();
        // The count of shown dialogs must rise by exactly one, the loading dialog opened by
        // submit.
        int shown = ShadowDialog.getShownDialogs().size();
        click(screen, R.id.submit);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertEquals(screen.getString(R.string.hint_upload_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The failure is expected to clear the stored token and then fetch a new one; waiting here
        // keeps the next step from starting before it.
        waitUntil(() -> !PrefsHelper.getString("PREF_PUBLIC_TOKEN_KEY").isEmpty());
    }

    static String file(String name) throws Exception {
        // Writes 100 seeded bytes under the app's external files dir and returns the path.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), bytes(100));
        return file.getPath();
    }

    /** A text will sealed through the app's api, as the text screen leaves it. */
    public static WillModel sealed() {
        // A fresh card each time, so each sealed will belongs to a newly signed-up member.
        WillModel card = card();
        Map<String, String> params = new HashMap<>();
        params.put("id", card.id);
        params.put("title", "Sealed");
        params.put("msg", "text");
        return call(api().sealWill(params)).resultMessage;
    }

    /** Sets the upload service as HomeActivity does and waits for its first token. */
    static void uploadsReady() {
        // Emptying the token first makes the wait pass only on a newly fetched token.
        PrefsHelper.putString("PREF_PUBLIC_TOKEN_KEY", "");
        UploadManager.getInstance().setService(new QiniuUploader());
        waitUntil(() -> !PrefsHelper.getString("PREF_PUBLIC_TOKEN_KEY").isEmpty());
    }

    static LocalMedia photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes a real 40x30 JPEG, so the selector and the upload get an image that can be
            // decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The mime type marks the picked item as a JPEG image.
        media.setMimeType("image/jpeg");
        return media;
    }

    static void tile(PhotoTxtWillActivity screen, int position, int id) {
        // Idling before the layout applies pending adapter changes; idling after the click runs
        // the work it posted.
        shadowOf(Looper.getMainLooper()).idle();
        screen.mPhotos.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        screen.mPhotos.layout(0, 0, 320, screen.mPhotos.getMeasuredHeight());
        screen.mPhotos.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float at) {
        // The down time and event time are both now, and the meta state is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at, at, 0));
    }

    static byte[] bytes(int size) {
        byte[] data = new byte[size];
        // The generator is seeded with the size, so the same size always gives the same bytes.
        new Random(size).nextBytes(data);
        return data;
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read blocks until it gets at least one byte or reaches the end (-1), so with an
            // 8192-byte buffer the loop stops only at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Signs a new member up and returns a home card (an unstarted will), as the home page hands it on. */
    public static WillModel card() {
        // Numbers run 13910000001, 13910000002 and so on, separate from the SettingActivityTest
        // range.
        signUp("1391000" + String.format("%04d", ++phones), "secret");
        // Takes the first entry of the new member's home list.
        return call(api().getHome()).resultMessage.list.get(0);
    }

    public static WillApi api() {
        return ServiceLocator.getInstance().createService(WillApi.class);
    }

    public static WillModel detail(String id) {
        return call(api().getMyWillDetail(id)).resultMessage;
    }

    public static <A extends Activity> A open(Class<A> type, WillModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // The cast selects putExtra's Parcelable overload, so a null model is sent as a null
        // extra.
        return Robolectric.buildActivity(type, intent.putExtra("data", (Parcelable) model)).setup().get();
    }

    public static Intent next(Activity screen) {
        // Removes and returns the oldest started Intent not yet read, so successive calls give
        // successive Intents.
        return shadowOf(screen).getNextStartedActivity();
    }
}
