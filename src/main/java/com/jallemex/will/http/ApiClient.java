/*
 * Builds the networking stack on each call to init: an OkHttp client with fixed timeouts, a shared
 * cookie jar and a token interceptor, plus a Retrofit builder that parses JSON with the app's
 * Gson, adapts calls through NetCallAdapterFactory and hands callbacks to the main thread. The
 * interceptor reads the token on every request, so the client needs no rebuild when the user logs
 * in or out.
 */
package com.jallemex.will.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jallemex.will.api.UserManager;
import com.jallemex.will.app.net.GsonProvider;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.core.http.HttpSession;
import com.jallemex.will.net.NetCallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's OkHttp client and Retrofit and hands them to ServiceLocator. The base URL is the
 * system property "will.api.url" (default http://app.example/). Every request carries the session
 * token, read from UserManager when the request is made, in the "token" header. Safe to call again.
 */
public class ApiClient {

    public static final String API_URL_PROPERTY = "will.api.url";
    public static final String DEFAULT_API_URL = "http://app.example/";
    public static final String TOKEN_HEADER = "token";

    /**
     * Posts each Retrofit callback onto the main looper, so callback code may touch views; the
     * Handler is tied to the main looper whatever thread first loads this class.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * synchronized keeps two concurrent inits from interleaving; each call builds a new client and
     * builder rather than reusing earlier ones.
     */
    public static synchronized void init(Context context) {
        // Timeouts are 15 s to connect and 30 s for each read or write; HttpSession is the cookie
        // jar, so cookies it holds go out with requests from this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(HttpSession.getInstance())
                .addInterceptor(new TokenInterceptor())
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(new NetCallAdapterFactory())
                .callbackExecutor(MAIN_THREAD);
        ServiceLocator.getInstance().init(builder, client);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so one is added when missing: a
     * property ending in "/api" becomes "/api/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    static final class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            UserManager userManager = UserManager.getInstance();
            String token = userManager.getToken();
            // No header while logged out or when the token is null or empty, since
            // TextUtils.isEmpty covers both.
            if (userManager.isLoggedIn() && !TextUtils.isEmpty(token)) {
                // header() replaces any token header the request already carried instead of adding
                // a second one.
                request = request.newBuilder().header(TOKEN_HEADER, token).build();
            }
            return chain.proceed(request);
        }
    }
}
