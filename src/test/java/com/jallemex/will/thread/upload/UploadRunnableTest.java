/*
 * Drives UploadRunnable against an UploadService set on the UploadManager singleton, whose
 * upload() settles each UploadTask before returning it, so the runnable only starts waiting after
 * the task has already finished or failed. The test registers itself on the EventBusHelper bus
 * around each test and turns each UploadResultEvent or UploadFailEvent into a string in events.
 * requests keeps every UploadRequest in call order. Three runnables run one after another on the
 * test thread, and the final assertions check the event strings and the fileType of the fourth
 * request.
 */
package com.jallemex.will.thread.upload;

import static org.junit.Assert.assertEquals;

import com.jallemex.will.app.net.UploadTask;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.UploadFailEvent;
import com.jallemex.will.event.UploadResultEvent;
import com.jallemex.will.upload.UploadListener;
import com.jallemex.will.upload.UploadManager;
import com.jallemex.will.upload.UploadRequest;
import com.jallemex.will.upload.UploadService;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * UploadRunnable waits on each UploadTask, also when the upload ends before the wait starts, and
 * then posts one result or one failure event.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRunnableTest {

    /**
     * Filled by the subscribers below as "type=url" for a result and "fail:type" for a failure, in
     * the order the events arrive; the final toString comparison depends on that order.
     */
    private final List<Object> events = new ArrayList<>();
    private final List<UploadRequest> requests = new ArrayList<>();

    @Before
    public void setUp() {
        // Registered before each test and unregistered after it, so this instance stops receiving
        // events once its test ends.
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.getInstance().unregister(this);
    }

    @Subscribe
    public void onResult(UploadResultEvent event) {
        events.add(event.type + "=" + event.url);
    }

    @Subscribe
    public void onFail(UploadFailEvent event) {
        events.add("fail:" + event.type);
    }

    @Test(timeout = 10000)
    public void uploadFinishedBeforeTheWaitIsReportedAndFailureToo() throws Exception {
        UploadManager.getInstance().setService(new UploadService() {
            @Override
            public void init() {
            }

            @Override
            public UploadTask upload(File file, UploadRequest request, UploadListener listener) {
                // One entry per file: the audio at 0, the two photos at 1 and 2, and the video at
                // 3, which is why index 3 is checked for video.
                requests.add(request);
                UploadTask task = new UploadTask();
                // A file whose name starts with "bad" gets a failed task and no listener call; any
                // other file reports its url through the listener first and then completes the
                // task, and both happen before the task is returned.
                if (file.getName().startsWith("bad")) {
                    task.fail(new Exception("refused"));
                } else {
                    // The url is built from the request's fileType, so "media/image/p1.jpg" shows
                    // that the photo requests carried fileType image.
                    listener.onSuccess("media/" + request.fileType + "/" + file.getName());
                    task.complete();
                }
                return task;
            }
        });

        new UploadRunnable(Collections.singletonList(media("a.amr", PictureMimeType.ofAudio())),
                UploadMediaType.audio).run();
        List<LocalMedia> images = new ArrayList<>();
        images.add(media("p1.jpg", PictureMimeType.ofImage()));
        images.add(media("p2.jpg", PictureMimeType.ofImage()));
        new UploadRunnable(images, UploadMediaType.photo).run();
        new UploadRunnable(Collections.singletonList(media("bad.mp4", PictureMimeType.ofVideo())),
                UploadMediaType.video).run();

        // The photo run posts one result whose url joins both photo urls with a comma, and the
        // failed video posts only a failure event.
        assertEquals("[audio=media/audio/a.amr, photo=media/image/p1.jpg,media/image/p2.jpg, fail:video]",
                events.toString());
        assertEquals("video", requests.get(3).fileType.name());
    }

    /**
     * Creates an empty file in the app's cache dir so the path exists, and tags it with the
     * picture library's choose model for its kind.
     */
    private static LocalMedia media(String name, int chooseModel) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        file.createNewFile();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setChooseModel(chooseModel);
        return media;
    }
}
