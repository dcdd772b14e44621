/*
 * Sets HomeActivity's mSelectKindLay to VISIBLE when the animation it listens to starts, so the
 * panel is drawn while it moves; SelectKindHideListener undoes this at the end of the hiding
 * animation.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Makes the will-kind panel visible as its slide-up animation starts.
 */
class SelectKindShowListener extends AnimatorListenerAdapter {
    final HomeActivity activity;

    SelectKindShowListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mSelectKindLay.setVisibility(View.VISIBLE);
    }
}
