package com.jallemex.will.media;

import android.content.Context;

import com.jallemex.will.base.file.AppFileDir;

import java.io.File;

public class StorageUtils {

    /** The app's directory for the images it saves, created if missing. */
    public static File getStorageDir(Context context) {
        // Every caller shares the "images" name; changing it moves where images are saved and
        // looked up.
        return AppFileDir.getDir(context, "images");
    }
}
