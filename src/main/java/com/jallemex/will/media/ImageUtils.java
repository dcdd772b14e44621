package com.jallemex.will.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.jallemex.will.app.AppContext;
import com.jallemex.will.base.file.FileNameUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap as JPEG at quality 100 into the app storage dir under fileName, replacing
     * any existing file; returns the absolute path, or null if writing throws IOException.
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        File file = new File(StorageUtils.getStorageDir(AppContext.getContext()), fileName);

        // Deleted first so a stale file of the same name is never left behind.
        if (file.exists()) {
            file.delete();
        }

        try {
            //创建文件输出流
            FileOutputStream fos = new FileOutputStream(file);
            //压缩bitmap到输出流中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            return null;
        }

        return file.getAbsolutePath();
    }

    /**
     * Returns the frame chosen by getFrameAtTime() with no time argument, re-encoded through
     * compressBitmap, or null when no frame can be decoded.
     */
    public static Bitmap getVideoFrame(String videoPath) {

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap bitmap = media.getFrameAtTime();
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap == null ? null : compressBitmap(bitmap);
    }

    /**
     * Returns {width, height} of the saved, compressed frame, read back from disk without loading
     * pixels; -1 by -1 when no frame can be decoded, as when the copy cannot be written.
     */
    public static int[] getVideoFrameSize(String videoPath) {
        Bitmap videoFrame = getVideoFrame(videoPath);
        if (videoFrame == null) {
            return new int[]{-1, -1};
        }

        String vPicPath = saveBitmap(videoFrame, FileNameUtils.newFileName());

        // 只解码图片尺寸，不加载像素
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(vPicPath, options);
        // The copy was saved only to read its size.
        if (vPicPath != null) {
            new File(vPicPath).delete();
        }

        return new int[]{
                options.outWidth,
                options.outHeight
        };
    }

    /**
     * Lowers JPEG quality in steps of 10 until the encoded size, in whole KB, is at most limit or
     * quality is 0; e.g. a 150 KB encode at 100 is retried at 90, 80, and so on.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int limit = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // 逐步降低质量，直到不超过 limit KB
        while (baos.toByteArray().length / 1024 > limit && options > 0) {
            // Reset before re-encoding so the new output does not append to the previous attempt.
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);

    }
}
