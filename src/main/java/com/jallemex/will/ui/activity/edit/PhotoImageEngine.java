package com.jallemex.will.ui.activity.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.InputStream;

/**
 * Draws the gallery's pictures for PictureSelector, which needs an image engine to open: each
 * picture is decoded scaled down to about the size it is shown at.
 */
class PhotoImageEngine implements ImageEngine {

  /**
   * GRID_SIZE is the longest side for thumbnails, and PREVIEW_SIZE is the longest side for full
   * previews.
   */
  private static final int GRID_SIZE = 360;
  private static final int PREVIEW_SIZE = 1280;

  @Override
  public void loadImage(Context context, String url, ImageView imageView) {
    show(context, url, imageView, PREVIEW_SIZE);
  }

  @Override
  public void loadImage(Context context, String url, ImageView imageView,
      SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
    show(context, url, imageView, PREVIEW_SIZE);
  }

  @Override
  public void loadFolderImage(Context context, String url, ImageView imageView) {
    show(context, url, imageView, GRID_SIZE);
  }

  @Override
  public void loadGridImage(Context context, String url, ImageView imageView) {
    show(context, url, imageView, GRID_SIZE);
  }

  private void show(Context context, String url, ImageView imageView, int maxSize) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This first pass reads only the dimensions and allocates no pixels.
    options.inJustDecodeBounds = true;
    decode(context, url, options);
    // Halves the size until the longer side fits maxSize.
    int sample = 1;
    // For example, 4000x3000 with maxSize 1280 goes 4000, 2000, 1000 and gives sample 4. If the
    // bounds could not be read, the sizes are not positive and sample stays 1.
    while (Math.max(options.outWidth, options.outHeight) / sample > maxSize) {
      sample *= 2;
    }
    // New options turn off inJustDecodeBounds, so this pass decodes pixels.
    options = new BitmapFactory.Options();
    options.inSampleSize = sample;
    Bitmap bitmap = decode(context, url, options);
    // A failed decode leaves the view showing whatever it had before.
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    }
  }

  /**
   * Reads a content uri through the resolver and anything else as a file path.
   */
  private Bitmap decode(Context context, String url, BitmapFactory.Options options) {
    if (url == null) {
      return null;
    }
    if (!url.startsWith("content://")) {
      return BitmapFactory.decodeFile(url, options);
    }
    // The stream is closed by try-with-resources. A missing or unreadable uri ends in null here,
    // not in an exception.
    try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
      return BitmapFactory.decodeStream(in, null, options);
    } catch (Exception e) {
      return null;
    }
  }
}
