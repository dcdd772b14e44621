package com.jallemex.will.core.store;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory data kept for the signed-in session; cleared on logout.
 */
public class DataStore {

    private static final DataStore instance = new DataStore();

    /**
     * Guarded by this instance's lock; every access must be synchronized.
     */
    private final Map<String, Object> data = new HashMap<>();

    private DataStore() {
    }

    public static DataStore getInstance() {
        return instance;
    }

    public synchronized void clear() {
        data.clear();
    }
}
