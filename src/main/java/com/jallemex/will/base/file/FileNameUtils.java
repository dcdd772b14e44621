package com.jallemex.will.base.file;

import java.util.UUID;

public class FileNameUtils {

    /** A new unique file name, without extension. */
    public static String newFileName() {
        // The name is the time in ms, "_", then the 32 hex digits of a random UUID without
        // hyphens.
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "");
    }
}
