package com.jallemex.will.ui.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Hides the will-kind panel once its slide-down animation has ended, so isShown() reports it
 * closed.
 */
class SelectKindHideListener extends AnimatorListenerAdapter {
    final HomeActivity activity;

    SelectKindHideListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Setting GONE at the end, not the start, lets the slide-down play while the panel is still
     * visible.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mSelectKindLay.setVisibility(View.GONE);
    }
}
