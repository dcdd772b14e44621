package com.jallemex.will.app.net.retrofit;

import com.jallemex.will.app.log.Logger;

import g.I;

import k.x;

/**
 * 服务提供者
 */
public class ServiceLocator {

    private static ServiceLocator instance = new ServiceLocator();

    private x.a_2 builder;
    private x retrofit;

    private static boolean debugEnabled = false;

    private ServiceLocator() {
        builder = new x.a_2();
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * Must run before createService, which otherwise calls through a null retrofit.
     */
    public void init(x.a_2 builder, I client) {
        builder.a(client);
        retrofit = builder.a();
    }

    public <T> T createService(Class<T> service) {
        // Timing path runs only when debugEnabled is true; 2500000 ns elapsed logs as 2.5ms.
        if (debugEnabled) {
            long start = System.nanoTime();
            T obj = retrofit.a(service);
            Logger.error("create %s cost: %sms",
                    service.getSimpleName(),
                    String.valueOf((System.nanoTime() - start) / 1e6));
            return obj;
        } else {
            return retrofit.a(service);
        }
    }

}
