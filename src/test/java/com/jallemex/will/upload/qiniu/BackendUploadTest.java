package com.jallemex.will.upload.qiniu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jallemex.will.api.CommonApi;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.UploadFailEvent;
import com.jallemex.will.event.UploadResultEvent;
import com.jallemex.will.http.ApiClient;
import com.jallemex.will.net.response.LoginResult;
import com.jallemex.will.thread.CachedThreadPool;
import com.jallemex.will.thread.upload.UploadMediaType;
import com.jallemex.will.thread.upload.UploadRunnable;
import com.jallemex.will.upload.UploadManager;
import com.jallemex.will.util.prefs.PrefsHelper;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import backend.BackendServer;

/**
 * Uploads as the app makes them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendUploadTest {

    private BackendServer server;
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = BackendServer.start(0);
        System.setProperty("will.api.url", server.url());
        System.setProperty("will.upload.url", server.url());
        ApiClient.init(RuntimeEnvironment.getApplication());
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.getInstance().unregister(this);
        System.clearProperty("will.api.url");
        System.clearProperty("will.upload.url");
        server.stop();
    }

    @Subscribe
    public void onEvent(UploadResultEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(UploadFailEvent event) {
        events.add(event);
    }

    @Test
    public void uploadsEndInStoredKeysAndAClearedTokenIsFetchedAgain() throws Exception {
        CommonApi api = ServiceLocator.getInstance().createService(CommonApi.class);
        List<Object> answers = new ArrayList<>();
        api.sendCode("13800000001", "1", "CN").enqueue(new Answer<>(answers));
        await(answers, 1);
        String line = server.log().stream().filter(l -> l.startsWith("sms code for 13800000001")).findFirst().get();
        api.register("13800000001", line.substring(line.length() - 6), "secret", "CN").enqueue(new Answer<>(answers));
        await(answers, 2);
        UserManager.getInstance().updateFromLogin(((LoginResult) answers.get(1)).resultMessage);

        PrefsHelper.putString("PREF_PUBLIC_TOKEN_KEY", "");
        QiniuUploader uploader = new QiniuUploader();
        UploadManager.getInstance().setService(uploader);
        long end = System.currentTimeMillis() + 10000;
        while ((uploader.token == null || uploader.token.isEmpty()) && System.currentTimeMillis() < end) {
            idle();
        }

        byte[] signature = bytes(3000);
        String key = upload(signature, PictureMimeType.ofImage(), UploadMediaType.sign, 1);
        assertTrue(key, key.startsWith("media/image/") && key.endsWith(".jpg"));
        try (InputStream in = new URL(server.url() + "files/" + key).openStream()) {
            byte[] served = new byte[signature.length];
            new DataInputStream(in).readFully(served);
            assertArrayEquals(signature, served);
        }

        server.expireUploadTokens();
        upload(bytes(10), PictureMimeType.ofAudio(), UploadMediaType.audio, 2);
        assertTrue(events.get(1) instanceof UploadFailEvent);

        // Only a newly fetched token gets through now; over the SDK's 4 MB threshold, sent in blocks.
        String video = upload(bytes(5 * 1024 * 1024), PictureMimeType.ofVideo(), UploadMediaType.video, 3);
        assertTrue(video, video.startsWith("media/video/") && video.endsWith(".mp4"));
    }

    /** An upload as the screens make it; returns the key of the result event, or null after a failure. */
    private String upload(byte[] content, int chooseModel, UploadMediaType type, int eventCount) throws Exception {
        File file = File.createTempFile("media", ".bin");
        Files.write(file.toPath(), content);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setChooseModel(chooseModel);
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        CachedThreadPool.getInstance().submit(new UploadRunnable(list, type));
        await(events, eventCount);
        Object event = events.get(eventCount - 1);
        return event instanceof UploadResultEvent ? ((UploadResultEvent) event).url : null;
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        return data;
    }

    private static void await(List<Object> list, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (list.size() < size && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(list.toString(), size, list.size());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    /** Keeps each successful answer. */
    static class Answer<T> extends ApiCallback<T> {
        final List<Object> answers;

        Answer(List<Object> answers) {
            this.answers = answers;
        }

        @Override
        public void onSuccess(T result) {
            answers.add(result);
        }
    }
}
