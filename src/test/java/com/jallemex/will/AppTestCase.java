package com.jallemex.will;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.jallemex.will.api.CommonApi;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.net.NetCallAdapterFactory.ApiCall;
import com.jallemex.will.net.response.LoginResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the screens' tests: the backend stand-in on a free port, the app (AppMain) pointed at
 * it by its settings, and a fresh session and event bus for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes a free port. The properties must be set before the app first builds its
        // client, which reads them as its server addresses.
        server = BackendServer.start(0);
        System.setProperty("will.api.url", server.url());
        System.setProperty("will.upload.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so later classes in the same run do not reach this stopped server.
        System.clearProperty("will.api.url");
        System.clearProperty("will.upload.url");
        server.stop();
    }

    /** Static state outlives a test; the next getInstance reads this test's provider and bus. */
    @Before
    public void resetSingletons() throws Exception {
        // The field names must match the library and app classes exactly; a renamed field fails
        // every test with NoSuchFieldException.
        setStatic(UserManager.class, "instance");
        setStatic(EventBus.class, "defaultInstance");
        // ButterKnife's click debounce is static and comes back only when the looper runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Turned back on so a click early in a test is not taken as a second click of the last
        // test's.
        enabled.set(null, true);
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The code the stand-in sent for this phone or email (it writes codes to its log). */
    protected static String code(String to) {
        String last = null;
        for (String line : server.log()) {
            // The trailing space or colon keeps one number from matching another that starts the
            // same. The last match wins, so a resend gives the newest code; with no match the
            // result is null.
            if (line.contains(" for " + to + " ") || line.contains(" for " + to + ":")) {
                // The code is taken to be the last six characters of the line.
                last = line.substring(line.length() - 6);
            }
        }
        return last;
    }

    /** Registers a user through the app's api and keeps the session as the login screen does. */
    protected static LoginResult signUp(String phone, String password) {
        CommonApi api = ServiceLocator.getInstance().createService(CommonApi.class);
        AtomicReference<Object> sent = new AtomicReference<>();
        api.sendCode(phone, "1", "CN").enqueue(new Answer<>(sent));
        // The code must be in the log before register reads it.
        waitUntil(() -> sent.get() != null);
        AtomicReference<LoginResult> login = new AtomicReference<>();
        api.register(phone, code(phone), password, "CN").enqueue(new Answer<>(login));
        waitUntil(() -> login.get() != null);
        // Stores the session, so later calls carry its token.
        UserManager.getInstance().updateFromLogin(login.get().resultMessage);
        return login.get();
    }

    /** An api call's answer, once it has come. */
    protected static <T> T call(ApiCall<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        call.enqueue(new Answer<>(answer));
        // Only a success sets the answer; a failure leaves it null and waitUntil fails after 20
        // seconds.
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idle runs only what is due now on the main looper, not delayed work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void assertToast(Activity screen, int text) {
        assertEquals(screen.getString(text), ShadowToast.getTextOfLatestToast());
        // Reset so the next check cannot pass on this toast.
        ShadowToast.reset();
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Answers from other threads are posted to the main looper; the short sleep gives them
            // time to arrive between idles.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps a successful answer. */
    protected static class Answer<T> extends ApiCallback<T> {
        /**
         * "? super T" lets an AtomicReference<Object> take any answer, as signUp does for
         * sendCode.
         */
        private final AtomicReference<? super T> result;

        public Answer(AtomicReference<? super T> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(T value) {
            result.set(value);
        }
    }
}
