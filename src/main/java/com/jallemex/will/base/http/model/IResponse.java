package com.jallemex.will.base.http.model;

/**
 * A response body that says itself whether the request succeeded.
 */
public interface IResponse {
    int getErrorCode();

    String getErrorMessage();

    /**
     * The body reports this itself, so it can be false on a response that was delivered without
     * error.
     */
    boolean isSucceeded();
}
