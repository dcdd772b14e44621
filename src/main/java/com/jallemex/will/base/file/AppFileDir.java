package com.jallemex.will.base.file;

import android.content.Context;

import java.io.File;

/**
 * Directories inside the app's own storage.
 */
public class AppFileDir {

    /**
     * The directory name under the app's external files dir (its internal files dir when there is
     * no external storage), created if missing.
     */
    public static File getDir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available.
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            // A failed mkdirs is not reported, so the returned dir may not exist.
            dir.mkdirs();
        }
        return dir;
    }
}
