/*
 * Debounced click handler for the video screen's back view: ButterKnife's base class filters rapid
 * repeat taps, then the click is passed on to the activity's shared onClick.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoBackClickListener extends DebouncingOnClickListener {
    final ViewVideoActivity_ViewBinding binding;
    final ViewVideoActivity activity;

    VideoBackClickListener(ViewVideoActivity_ViewBinding binding, ViewVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
