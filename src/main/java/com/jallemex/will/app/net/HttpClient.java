package com.jallemex.will.app.net;

import android.os.Handler;
import android.os.Looper;

import g.G;
import g.I;
import g.u;
import g.w;

import java.util.concurrent.TimeUnit;

public class HttpClient {

    public static final G xmlType = G.b("application/xml; charset=utf-8");

    public static final G jsonType = G.b("application/json; charset=utf-8");

    public static final G formType = G.b("application/x-www-form-urlencoded; charset=utf-8");

    public static final G multipartType = G.b("multipart/form-data");

    public static final G octetStreamType = G.b("application/octet-stream");

    public static final G textType = G.b("text/plain; charset=utf-8");

    private I client;

    private int retryCount = 5;
    /**
     * Both timeouts are in milliseconds: 30 * 1000 = 30000 ms, 30 seconds.
     */
    private int readTimeout = 30 * 1000;
    private int writeTimeout = 30 * 1000;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpClient() {
        u dispatcher = new u();
        //最大并发请求数
        dispatcher.a(5);
        //每个主机最大请求数
        dispatcher.b(5);

        I.a_2 builder = new I.a_2();
        builder.b(readTimeout, TimeUnit.MILLISECONDS);
        builder.c(writeTimeout, TimeUnit.MILLISECONDS);
        // 10 * 1000 = 10000 ms, given in the same unit as the timeouts above.
        builder.a(10 * 1000, TimeUnit.MILLISECONDS);
        builder.a(dispatcher);

        builder.a(w.a);
        client = builder.a();
    }

    public void cancelAll() {
        client.k().a();
    }
}
