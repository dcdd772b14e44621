package com.jallemex.will.app.net.callback;

import androidx.annotation.Nullable;

/**
 * Receives the outcome of one request; GSON_TYPE is the body type for both success and error.
 */
public interface ResultCallback<GSON_TYPE> {

    void onSuccess(GSON_TYPE result);


    /**
     * 请求发生错误
     *
     * @param code      错误码
     * @param errorBody 错误内容
     * @param throwable 导致错误的异常
     */
    boolean onError(int code, @Nullable GSON_TYPE errorBody, @Nullable Throwable throwable);

    /**
     * 请求结束
     */
    void onFinish();

}
