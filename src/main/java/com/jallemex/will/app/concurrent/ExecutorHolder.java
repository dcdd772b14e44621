/*
 * Lazily creates one holder that owns a single-thread ExecutorService; release shuts that executor
 * down and clears the instance, so a later getInstance builds a fresh holder and executor.
 */
package com.jallemex.will.app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    private ExecutorService executor;
    private static ExecutorHolder instance;

    private ExecutorHolder(){
        executor = Executors.newSingleThreadExecutor();
    }

    //创建单例
    public static ExecutorHolder getInstance(){
        if(instance==null){
            instance=new ExecutorHolder();
        }
        return instance;
    }

    public void release() {
        executor.shutdown();
        instance = null;
    }
}
