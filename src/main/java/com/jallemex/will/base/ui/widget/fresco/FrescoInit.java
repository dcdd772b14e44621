package com.jallemex.will.base.ui.widget.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Start-up of the image pipeline behind the app's web images (WebImageView): a memory cache of
 * decoded pictures by URL, sized to an eighth of the heap. Fresco itself is not used: its native
 * decoders cannot run on the JVM the tests use.
 */
public class FrescoInit {

    private static LruCache<String, Bitmap> cache;

    public static synchronized void init(Context context) {
        if (cache != null) {
            return;
        }
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    /** The cache made by init, or null before it. */
    public static LruCache<String, Bitmap> getCache() {
        return cache;
    }
}
