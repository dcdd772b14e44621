/*
 * Process-wide holder of one Retrofit instance that builds API service proxies; init must run
 * before createService, since retrofit stays null until then.
 */
package com.jallemex.will.app.net.retrofit;

import com.jallemex.will.app.log.Logger;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 服务提供者
 */
public class ServiceLocator {

    private static ServiceLocator instance = new ServiceLocator();

    private Retrofit.Builder builder;
    private Retrofit retrofit;

    private static boolean debugEnabled = false;

    private ServiceLocator() {
        builder = new Retrofit.Builder();
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * Uses the builder passed in, not the field, attaching the given OkHttpClient before build;
     * calling init again replaces retrofit.
     */
    public void init(Retrofit.Builder builder, OkHttpClient client) {
        builder.client(client);
        retrofit = builder.build();
    }

    public <T> T createService(Class<T> service) {
        if (debugEnabled) {
            long start = System.nanoTime();
            T obj = retrofit.create(service);
            // Elapsed time is nanoseconds divided by 1e6, so 2 500 000 ns is logged as 2.5ms.
            Logger.error("create %s cost: %sms",
                    service.getSimpleName(),
                    String.valueOf((System.nanoTime() - start) / 1e6));
            return obj;
        } else {
            return retrofit.create(service);
        }
    }

}
