package com.jallemex.will.app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /** A content:// Uri for the file, served by the app's FileProvider under authority. */
    public static Uri getUriForFile(Context context, File file, String authority) {
        // This throws IllegalArgumentException when file lies outside the paths served by the
        // provider under authority.
        return FileProvider.getUriForFile(context, authority, file);
    }
}
