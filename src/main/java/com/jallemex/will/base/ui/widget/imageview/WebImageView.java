package com.jallemex.will.base.ui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco's image view that also shows a picture from a URL, fetched by Fresco's pipeline; a later
 * image set on the view wins over a fetch still running.
 */
public class WebImageView extends SimpleDraweeView {

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        setImageURI(url);
    }
}
