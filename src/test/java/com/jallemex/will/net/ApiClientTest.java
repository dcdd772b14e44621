/*
 * Each test starts a MockWebServer and points ApiClient at it through the API_URL_PROPERTY system
 * property. It also registers itself on the event bus to collect NeedLoginEvent. Recorder appends
 * the name of each ApiCallback hook it reaches to calls, and the tests compare that list in order.
 * Answers reach the test only as the Robolectric main looper is pumped, so awaitFinish pumps it
 * until onFinish is recorded. UserManagerTest uses login and resetUserManager too.
 */
package com.jallemex.will.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jallemex.will.R;
import com.jallemex.will.api.CommonApi;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.app.net.callback.ApiCallback;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.NeedLoginEvent;
import com.jallemex.will.http.ApiClient;
import com.jallemex.will.net.model.BaseResponse;
import com.jallemex.will.thread.SingleThreadExecutor;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Requests through ApiClient and the app's api interfaces against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private MockWebServer server;
    /**
     * The order matters: the assertions compare the whole list as a string.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Gives each test a manager built from the stored session, not one left by an earlier
        // test.
        resetUserManager();
        server = new MockWebServer();
        server.start();
        useServer(server.url("/").toString());
        // Registered so onNeedLogin collects events, and unregistered in tearDown so later tests
        // don't call this instance.
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBusHelper.getInstance().unregister(this);
        // Cleared so other test classes don't keep the URL of a server that is shut down.
        System.clearProperty(ApiClient.API_URL_PROPERTY);
        server.shutdown();
    }

    @Subscribe
    public void onNeedLogin(NeedLoginEvent event) {
        events.add(event);
    }

    @Test
    public void successReachesOnSuccessThenOnFinish() throws Exception {
        server.enqueue(json("{\"errCode\":200,\"errMsg\":\"sent\"}"));
        commonApi().sendCode("123", "1", "CN").enqueue(new Recorder<>());
        awaitFinish();
        // Expects onSuccess with the errMsg, then onFinish, and nothing else.
        assertEquals("[success:sent, finish]", calls.toString());
        assertEquals("/api/common/sendCode", server.takeRequest().getPath());
    }

    @Test
    public void errorBodyReachesSubclassHookAndToastsUnlessConsumed() throws Exception {
        server.enqueue(json("{\"errCode\":500,\"errMsg\":\"bad phone\"}"));
        // An errCode of 500 inside an HTTP 200 body is still reported through onError and then
        // onFailure. Returning false there leaves the toast of errMsg in place.
        commonApi().sendCode("1", "1", "CN").enqueue(new Recorder<BaseResponse>() {
            @Override
            public boolean onFailure(int code, BaseResponse body, Throwable t) {
                calls.add("failure:" + code + ":" + body.errMsg);
                return false;
            }
        });
        awaitFinish();
        assertEquals("[error:500, failure:500:bad phone, finish]", calls.toString());
        assertEquals("bad phone", ShadowToast.getTextOfLatestToast());

        calls.clear();
        server.enqueue(json("{\"errCode\":501,\"errMsg\":\"quiet\"}"));
        // The same error reached through subscribe. onRequestError returns true here, which marks
        // the error as handled.
        commonApi().sendCode("1", "1", "CN").subscribe(new Recorder<BaseResponse>() {
            @Override
            public boolean onRequestError(int code, BaseResponse body, Throwable t) {
                calls.add("requestError:" + code);
                return true;
            }
        }, null);
        awaitFinish();
        assertEquals("[error:501, requestError:501, finish]", calls.toString());
        // The toast is still the first call's text, so the handled second error showed none.
        assertEquals("bad phone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenIsSentOnceLoggedIn() throws Exception {
        server.enqueue(json("{\"errCode\":200}"));
        commonApi().sendCode("1", "1", "CN").enqueue(new Recorder<>());
        awaitFinish();
        // No token header is sent before a login.
        assertNull(server.takeRequest().getHeader(ApiClient.TOKEN_HEADER));

        login("u1", "tok-1");
        calls.clear();
        server.enqueue(json("{\"errCode\":200,\"data\":{\"id\":\"u1\",\"nickname\":\"Ann\"}}"));
        // Sent with the stored token; the answer's data replaces the cached user, as the nickname
        // check shows.
        UserManager.getInstance().refreshMemberData(new Recorder<>());
        awaitFinish();
        assertEquals("tok-1", server.takeRequest().getHeader(ApiClient.TOKEN_HEADER));
        assertEquals("Ann", UserManager.getInstance().getUser().nickname);
    }

    @Test
    public void tokenExpiredLogsOutAndPostsNeedLogin() throws Exception {
        login("u1", "tok-1");
        server.enqueue(json("{\"errCode\":401,\"errMsg\":\"expired\"}"));
        ServiceLocator.getInstance().createService(MemberApi.class).getMemberData().enqueue(new Recorder<>());
        // Polls for up to 10 s for the event, since this Recorder's finish is not awaited.
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            idle();
        }
        // Exactly one NeedLoginEvent is posted for the expired token.
        assertEquals(1, events.size());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorAndNetworkFailure() throws Exception {
        // An HTTP 500 with no body reaches onError with the HTTP status as the code, and never
        // onSuccess.
        server.enqueue(new MockResponse().setResponseCode(500));
        commonApi().sendCode("1", "1", "CN").enqueue(new Recorder<>());
        awaitFinish();
        assertEquals("[error:500, finish]", calls.toString());

        calls.clear();
        String url = server.url("/").toString();
        // Pointing the client at the address of the stopped server makes the request fail. The
        // failure reports code -1 and toasts the network-error string.
        server.shutdown();
        useServer(url);
        commonApi().sendCode("1", "1", "CN").enqueue(new Recorder<>());
        awaitFinish();
        assertEquals("[error:-1, finish]", calls.toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_net_error),
                ShadowToast.getTextOfLatestToast());
        // Replaced so tearDown shuts down a new instance rather than the one already closed.
        server = new MockWebServer();
    }

    /** Records each hook it reaches. */
    class Recorder<T extends BaseResponse> extends ApiCallback<T> {
        @Override
        public void onSuccess(T result) {
            calls.add("success:" + result.errMsg);
        }

        @Override
        public boolean onError(int code, T body, Throwable t) {
            calls.add("error:" + code);
            // Defers to ApiCallback after recording, so its own handling still runs; the lists
            // show the subclass hooks come after onError.
            return super.onError(code, body, t);
        }

        @Override
        public void onFinish() {
            // The base onFinish runs first and "finish" is recorded last, so awaitFinish stops
            // only after it.
            super.onFinish();
            calls.add("finish");
        }
    }

    private static MockResponse json(String body) {
        // Marks the body as JSON, as a real answer from the API would.
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static CommonApi commonApi() {
        return ServiceLocator.getInstance().createService(CommonApi.class);
    }

    private static void useServer(String url) {
        // Set before init so the init that follows sees the new URL.
        System.setProperty(ApiClient.API_URL_PROPERTY, url);
        ApiClient.init(RuntimeEnvironment.getApplication());
    }

    public static void login(String id, String token) throws Exception {
        BaseUser user = new BaseUser();
        user.id = id;
        user.token = token;
        UserManager.getInstance().updateFromLogin(user);
        // An empty task awaited on SingleThreadExecutor, so the save queued before it has run when
        // login returns.
        SingleThreadExecutor.getInstance().submit(() -> { }).get();
    }

    /** A new UserManager, as in a new process: it loads the session from the provider. */
    public static void resetUserManager() throws Exception {
        // Clearing the static field makes the next getInstance build a new manager.
        Field field = UserManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private void awaitFinish() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Pumps the looper until onFinish is recorded or 10 s pass.
        while (!calls.contains("finish") && System.currentTimeMillis() < end) {
            idle();
        }
        // One more pass runs anything posted in the same round as onFinish, such as a toast,
        // before the checks.
        idle();
        assertTrue("no onFinish: " + calls, calls.contains("finish"));
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The short sleep lets OkHttp's background threads progress between looper passes.
        Thread.sleep(10);
    }
}
