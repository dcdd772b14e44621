package com.jallemex.will.ui.widget.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Gallery look: the centred page at full size, its neighbours smaller and paler.
 */
public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the centred page and ±1 a neighbour; capping at 1 keeps farther pages at
        // the minimum. At 0.5 the scale is 0.925 and the alpha 0.8.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - distance * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * (1f - MIN_ALPHA));
    }
}
