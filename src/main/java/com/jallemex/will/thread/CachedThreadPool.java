/*
 * Lazily creates one shared cached thread pool, which reuses idle threads and starts new ones as
 * needed. Callers reach it through getInstance and submit runnables to it.
 */
package com.jallemex.will.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CachedThreadPool {
    private static CachedThreadPool instance;
    private ExecutorService executor;

    private CachedThreadPool() {
        executor = Executors.newCachedThreadPool();
    }

    public static CachedThreadPool getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the locked second
        // check stops two threads from both creating one.
        if (instance == null) {
            synchronized (CachedThreadPool.class) {
                if (instance == null) {
                    instance = new CachedThreadPool();
                }
            }
        }
        return instance;
    }

    public Future<?> submit(Runnable runnable) {
        // The returned Future lets callers cancel the task or wait on it.
        return executor.submit(runnable);
    }
}
