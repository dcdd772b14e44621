package com.jallemex.will.base.ui.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.LruCache;

import androidx.appcompat.widget.AppCompatImageView;

import com.jallemex.will.base.ui.widget.fresco.FrescoInit;
import com.jallemex.will.thread.CachedThreadPool;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ImageView that also shows a picture from a URL, fetched and decoded on a background thread.
 * What the view shows stays until the picture has loaded; a later image set on the view wins
 * over a fetch still running.
 */
public class WebImageView extends AppCompatImageView {

    private String url;

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url) {
        this.url = url;
        final LruCache<String, Bitmap> cache = FrescoInit.getCache();
        Bitmap cached = cache != null && url != null ? cache.get(url) : null;
        if (cached != null) {
            super.setImageBitmap(cached);
            return;
        }
        if (url == null) return;
        CachedThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) return;
                if (cache != null) cache.put(url, bitmap);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(WebImageView.this.url)) {
                            WebImageView.super.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public void setImageResource(int resId) {
        url = null;
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        url = null;
        super.setImageURI(uri);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        url = null;
        super.setImageBitmap(bm);
    }
}
