/*
 * Hands out one shared Gson built with default GsonBuilder settings.
 */
package com.jallemex.will.app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider {

    private static Gson gson = new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }

}
