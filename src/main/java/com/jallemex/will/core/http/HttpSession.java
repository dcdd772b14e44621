/*
 * Keeps API cookies in memory for OkHttp, one per domain, path and name, and returns the unexpired
 * ones that match each request URL. All three methods lock the single instance, so concurrent
 * calls see one consistent map.
 */
package com.jallemex.will.core.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookies the API has set in this session (ApiClient's cookie jar); cleared on logout.
 */
public class HttpSession implements CookieJar {

    private static final HttpSession instance = new HttpSession();

    private final Map<String, Cookie> cookies = new HashMap<>();

    private HttpSession() {
    }

    public static HttpSession getInstance() {
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            // A later cookie with the same domain, path and name replaces the stored one. An
            // expired copy sent by the server therefore replaces it and is dropped on the next
            // load.
            cookies.put(cookie.domain() + cookie.path() + "|" + cookie.name(), cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Iterates over a copy so that expired entries can be removed from the map during the
        // loop.
        for (Cookie cookie : new ArrayList<>(cookies.values())) {
            if (cookie.expiresAt() < now) {
                cookies.values().remove(cookie);
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized void clear() {
        cookies.clear();
    }
}
