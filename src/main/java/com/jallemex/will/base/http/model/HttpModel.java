package com.jallemex.will.base.http.model;

/**
 * Marker for the classes Gson reads from and writes to the API.
 */
public interface HttpModel {
}
