/*
 * Contract for starting a call whose result goes to a possibly null ResultCallback, either plainly
 * or tied to an androidx Lifecycle.
 */
package com.jallemex.will.app.net.retrofit.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.jallemex.will.app.net.callback.ResultCallback;

public interface LifecycleCallAdapter<T> {
    @Deprecated
    void enqueue(@Nullable ResultCallback<T> callback);

    void enqueueWithLifecycle(@Nullable ResultCallback<T> callback, Lifecycle lifecycle);
}
