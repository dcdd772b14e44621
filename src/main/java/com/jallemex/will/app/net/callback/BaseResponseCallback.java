/*
 * Abstract ResultCallback base holding a private finished flag, initially false.
 */
package com.jallemex.will.app.net.callback;

public abstract class BaseResponseCallback<GSON_TYPE> implements ResultCallback<GSON_TYPE> {

    private boolean finished = false;

}
