package com.jallemex.will.app.net.callback;

public abstract class ApiCallback<GSON_TYPE> extends BaseResponseCallback<GSON_TYPE> {

    /**
     * Does nothing, so subclasses override it only when they need the end signal.
     */
    @Override
    public void onFinish() {

    }
}
