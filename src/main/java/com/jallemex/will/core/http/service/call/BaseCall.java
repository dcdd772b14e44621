package com.jallemex.will.core.http.service.call;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.jallemex.will.app.net.callback.ResultCallback;

/**
 * A request that delivers its result to a ResultCallback; with a Lifecycle, nothing is delivered
 * once it is destroyed.
 */
public interface BaseCall<T> extends Cloneable {

    void enqueue(@Nullable ResultCallback<T> callback);

    void enqueue(@Nullable ResultCallback<T> callback, Lifecycle lifecycle);

    /**
     * enqueue for a callback of this result type or of a supertype of it.
     */
    @SuppressWarnings("unchecked")
    default void subscribe(@Nullable ResultCallback<? super T> callback, Lifecycle lifecycle) {
        // The cast changes only the static type: a callback that takes a supertype of T accepts
        // every T it is given.
        enqueue((ResultCallback<T>) callback, lifecycle);
    }

    /**
     * Public and without a throws clause, so callers need not catch CloneNotSupportedException.
     */
    BaseCall<T> clone();
}
