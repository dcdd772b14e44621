/*
 * Builds one OkHttp client with fixed concurrency limits and timeouts, next to shared MediaType
 * constants for request bodies; cancelAll stops every queued and running call through the client's
 * dispatcher.
 */
package com.jallemex.will.app.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClient {

    public static final MediaType xmlType = MediaType.parse("application/xml; charset=utf-8");

    public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType formType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public static final MediaType multipartType = MediaType.parse("multipart/form-data");

    public static final MediaType octetStreamType = MediaType.parse("application/octet-stream");

    public static final MediaType textType = MediaType.parse("text/plain; charset=utf-8");

    private OkHttpClient client;

    private int retryCount = 5;
    private int readTimeout = 30 * 1000;
    private int writeTimeout = 30 * 1000;

    /**
     * Handler bound to the main looper, for posting work onto the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpClient() {
        // At most five calls run at once in total and five per host; further enqueued calls wait
        // in the dispatcher's queue.
        Dispatcher dispatcher = new Dispatcher();
        //最大并发请求数
        dispatcher.setMaxRequests(5);
        //每个主机最大请求数
        dispatcher.setMaxRequestsPerHost(5);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read and write timeouts come from the fields, 30 000 ms each, while connect is fixed at
        // 10 000 ms.
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.dispatcher(dispatcher);

        // EventListener.NONE reports no call events.
        builder.eventListener(EventListener.NONE);
        client = builder.build();
    }

    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
