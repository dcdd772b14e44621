/*
 * Lazily creates one shared holder of single-thread executors. submit hands tasks to the first
 * executor, so they run one at a time in the order they were submitted.
 */
package com.jallemex.will.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SingleThreadExecutor {
    private static SingleThreadExecutor instance;
    private ExecutorService firstExecutor;
    private ExecutorService secondExecutor;

    private ExecutorService thirdExecutor;

    private SingleThreadExecutor() {
        firstExecutor = Executors.newSingleThreadExecutor();
        secondExecutor = Executors.newSingleThreadExecutor();
        thirdExecutor = Executors.newSingleThreadExecutor();
    }

    public static SingleThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (SingleThreadExecutor.class) {
                // The check is repeated under the lock so that only one instance and one set of
                // executors is ever built.
                if (instance == null) {
                    instance = new SingleThreadExecutor();
                }
            }
        }
        return instance;
    }

    public Future<?> submit(Runnable runnable) {
        // Each task runs only after the previous one has finished, so a long task delays every
        // later one.
        return firstExecutor.submit(runnable);
    }
}
