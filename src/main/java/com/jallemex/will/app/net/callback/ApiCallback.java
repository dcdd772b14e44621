package com.jallemex.will.app.net.callback;

public abstract class ApiCallback<GSON_TYPE> extends BaseResponseCallback<GSON_TYPE> {

    /**
     * Does nothing, so subclasses override it only when they need the end signal.
     */
    @Override
    public void onFinish() {

    }

    /**
     * Hands the error on to onFailure; subclasses override whichever of the three hooks they need.
     * Returning true consumes the error, so the adapter shows no toast of the server's message.
     */
    @Override
    public boolean onError(int code, GSON_TYPE errorBody, Throwable throwable) {
        return onFailure(code, errorBody, throwable);
    }

    public boolean onFailure(int code, GSON_TYPE errorBody, Throwable throwable) {
        return onRequestError(code, errorBody, throwable);
    }

    public boolean onRequestError(int code, GSON_TYPE errorBody, Throwable throwable) {
        return false;
    }
}
