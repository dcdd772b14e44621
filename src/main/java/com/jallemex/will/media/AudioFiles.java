/*
 * Builds file locations for recordings and temporary media. Every file goes into a shared "Media"
 * directory, which is the public external storage folder when it exists or can be made, and the
 * app's own directory from AppFileDir otherwise. Names come from a timestamp or from
 * FileNameUtils.
 */
package com.jallemex.will.media;

import android.content.Context;
import android.os.Environment;

import com.jallemex.will.base.file.AppFileDir;
import com.jallemex.will.base.file.FileNameUtils;

import java.io.File;

/**
 * audio file utils.
 */
public class AudioFiles {
    public static File getAudioFile(Context context) {
        return new File(getMediaDir(context), createAudioFileName());
    }

    public static File getMediaDir(Context context) {
        String dir = "Media";
        //先查看sd卡中的公共audio目录是否存在，如果存在，就直接返回
        File file = Environment.getExternalStoragePublicDirectory(dir);
        // mkdir makes only this last level, so if it fails or the public folder is null, the
        // app-private directory is used instead.
        if (file != null && (file.exists() || file.mkdir())) {
            return file;
        }
        return AppFileDir.getDir(context, dir);
    }


    public static File getTempFile(Context context) {
        return new File(getMediaDir(context), FileNameUtils.newFileName());
    }

    public static String createAudioFileName() {
        // The name is the epoch time in milliseconds after the "audio_" prefix, so two calls in
        // the same millisecond give the same name.
        return "audio_" + System.currentTimeMillis();
    }


}
