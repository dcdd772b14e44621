/*
 * Runs uploads end to end against the test server. The test registers on the event bus, and each
 * UploadResultEvent or UploadFailEvent is appended to events in the order it arrives. upload
 * queues an UploadRunnable on CachedThreadPool as the screens do, waits for a given total event
 * count and returns the stored key. execute calls the uploader with no listener and returns "done"
 * or the exception. uploaderFor signs up a member, clears the stored token and returns a new
 * uploader once it holds a fetched token.
 */
package com.jallemex.will.upload.qiniu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallemex.will.AppTestCase;
import com.jallemex.will.app.net.error.ActionEvent;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.UploadFailEvent;
import com.jallemex.will.event.UploadResultEvent;
import com.jallemex.will.thread.CachedThreadPool;
import com.jallemex.will.thread.upload.UploadMediaType;
import com.jallemex.will.thread.upload.UploadRunnable;
import com.jallemex.will.upload.FileType;
import com.jallemex.will.upload.UploadManager;
import com.jallemex.will.upload.UploadRequest;
import com.jallemex.will.util.prefs.PrefsHelper;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Uploads as the app makes them, against the backend stand-in.
 */
public class BackendUploadTest extends AppTestCase {

    /**
     * Events are added by subscriber calls while the test thread reads the list, so the list is
     * synchronized. Each test instance starts with an empty list.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        // Registering here and unregistering in tearDown keeps a finished test from receiving
        // later events.
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.getInstance().unregister(this);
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
        uploaderFor("13800000001");

        byte[] signature = bytes(3000);
        // eventCount is cumulative because events is never cleared in a test: 1 here, then 2 and
        // 3.
        String key = upload(signature, PictureMimeType.ofImage(), UploadMediaType.sign, 1);
        assertTrue(key, key.startsWith("media/image/") && key.endsWith(".jpg"));
        // The key is served back under files/. readFully throws EOFException if fewer bytes come
        // back than were sent, and assertArrayEquals checks every byte.
        try (InputStream in = new URL(server.url() + "files/" + key).openStream()) {
            byte[] served = new byte[signature.length];
            new DataInputStream(in).readFully(served);
            assertArrayEquals(signature, served);
        }

        // With the server's tokens expired, the next upload still uses the cached token and must
        // produce UploadFailEvent at index 1.
        server.expireUploadTokens();
        upload(bytes(10), PictureMimeType.ofAudio(), UploadMediaType.audio, 2);
        assertTrue(events.get(1) instanceof UploadFailEvent);

        // Only a newly fetched token gets through now; over the SDK's 4 MB threshold, sent in blocks.
        String video = upload(bytes(5 * 1024 * 1024), PictureMimeType.ofVideo(), UploadMediaType.video, 3);
        assertTrue(video, video.startsWith("media/video/") && video.endsWith(".mp4"));
    }

    @Test
    public void uploadsWithoutAListenerEndToo() throws Exception {
        QiniuUploader uploader = uploaderFor("13800000002");

        // "done" means execute returned without throwing on the pool thread.
        assertEquals("done", execute(uploader, bytes(100)));
        // The SDK refuses an empty file with a status of its own.
        assertTrue(execute(uploader, new byte[0]) instanceof ActionEvent);
    }

    /** A new member's uploader, set as HomeActivity sets it, once it has fetched its first token. */
    private static QiniuUploader uploaderFor(String phone) {
        signUp(phone, "secret");
        // Clearing the stored token under this key makes the new uploader request one from the
        // server.
        PrefsHelper.putString("PREF_PUBLIC_TOKEN_KEY", "");
        QiniuUploader uploader = new QiniuUploader();
        UploadManager.getInstance().setService(uploader);
        // Polls the uploader's token until it is non-empty, so the uploader is ready to use when
        // returned.
        waitUntil(() -> uploader.token != null && !uploader.token.isEmpty());
        return uploader;
    }

    /** Waits, off the main thread, on an upload made without a listener; "done" or what it threw. */
    private static Object execute(QiniuUploader uploader, byte[] content) throws Exception {
        // The request is always FileType.image, whatever the content.
        File file = File.createTempFile("media", ".bin");
        Files.write(file.toPath(), content);
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Any Exception is recorded, so the wait below ends on success or failure; an Error would
        // leave outcome null and the wait would not end.
        CachedThreadPool.getInstance().submit(() -> {
            try {
                uploader.upload(file, new UploadRequest(FileType.image), null).execute();
                outcome.set("done");
            } catch (Exception e) {
                outcome.set(e);
            }
        });
        waitUntil(() -> outcome.get() != null);
        return outcome.get();
    }

    /** An upload as the screens make it; returns the key of the result event, or null after a failure. */
    private String upload(byte[] content, int chooseModel, UploadMediaType type, int eventCount) throws Exception {
        File file = File.createTempFile("media", ".bin");
        Files.write(file.toPath(), content);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The choose model from PictureMimeType decides the media kind; the test expects .jpg or
        // .mp4 keys even though the file is named .bin.
        media.setChooseModel(chooseModel);
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        CachedThreadPool.getInstance().submit(new UploadRunnable(list, type));
        waitUntil(() -> events.size() >= eventCount);
        // With events.toString() as the message, a failure lists every event if more arrived than
        // expected.
        assertEquals(events.toString(), eventCount, events.size());
        Object event = events.get(eventCount - 1);
        // A fail event in that slot makes the method return null.
        return event instanceof UploadResultEvent ? ((UploadResultEvent) event).url : null;
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        // The generator is seeded with the size, so a given size gives the same bytes on every
        // run.
        new Random(size).nextBytes(data);
        return data;
    }
}
