/*
 * Runs a single looper thread, started on first use, that runs posted runnables in order.
 * getHandler blocks callers until run() has created the handler and wakes them through the shared
 * lock. post runs the task inline when called from this thread and queues it otherwise. When the
 * looper ends, the instance is cleared so the next getInstance starts a new thread.
 */
package com.jallemex.will.thread;

import android.os.Handler;
import android.os.Looper;

import com.jallemex.will.app.log.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkerHandlerThread extends Thread {

    private Handler handler;
    private final Object lock = new Object();
    /**
     * Counts the threads created, so each replacement thread gets a higher number in its name.
     */
    private static final AtomicInteger threadCount = new AtomicInteger(0);
    private static WorkerHandlerThread instance = null;

    private WorkerHandlerThread(int threadCount) {
        super();
        this.setName("WorkerHandlerThread " + threadCount);
    }

    public static WorkerHandlerThread getInstance() {
        if (instance == null) {
            synchronized (WorkerHandlerThread.class) {
                if (instance == null) {
                    instance = new WorkerHandlerThread(threadCount.incrementAndGet());
                    // Started as soon as it is created, so the handler is set up soon after, and
                    // getHandler waits for it meanwhile.
                    instance.start();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        synchronized (lock) {
            // A loop, so an interruption or spurious wakeup waits on until the handler exists.
            while (handler == null) {
                Logger.error("waiting for Worker Handler thread starting!");
                try {
                    // woken by run() once the handler has been created
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return handler;
        }
    }

    @Override
    public void run() {
        Logger.debug("Worker Handler Thread Started!");
        // The looper must be prepared before a Handler is made on this thread, because the Handler
        // binds to it.
        Looper.prepare();
        synchronized (lock) {
            handler = new Handler();
            // Wakes every caller blocked in getHandler.
            lock.notifyAll();
        }
        // This blocks, running queued messages until the looper quits.
        Looper.loop();
        Logger.debug("Worker Handler Thread Stopped!");
        instance = null;
    }

    public void post(Runnable runnable) {
        try {
            // A task posted from the worker thread itself runs at once, ahead of any messages
            // already queued.
            if (Thread.currentThread() == this) {
                Logger.debug("run in current thread.no need to post");
                runnable.run();
            } else {
                getHandler().post(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
