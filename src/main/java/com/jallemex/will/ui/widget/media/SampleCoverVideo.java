package com.jallemex.will.ui.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jallemex.will.base.ui.widget.imageview.WebImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player with a cover picture that shows until the video plays: a picture at hand
 * (e.g. a frame of the video) or one loaded from a URL.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private final WebImageView coverImage;

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One cover view, made once and given to the player as its thumb; both setters below
        // change this same view.
        coverImage = new WebImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(coverImage);
    }

    public void setCoverImage(Bitmap bitmap) {
        coverImage.setImageBitmap(bitmap);
    }

    /** Shows the placeholder resource until the picture at url has loaded. */
    public void loadCoverImage(String url, int placeholderRes) {
        // The placeholder is set before the url so it shows while the picture loads.
        coverImage.getHierarchy().setPlaceholderImage(placeholderRes);
        coverImage.setImageUrl(url);
    }
}
