package com.jallemex.will.ui.activity.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the back button, forwarded to the activity's shared onClick.
 */
class AudioBackClickListener extends DebouncingOnClickListener {
    final ViewAudioActivity_ViewBinding binding;
    final ViewAudioActivity activity;

    AudioBackClickListener(ViewAudioActivity_ViewBinding binding, ViewAudioActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on, so the activity's shared onClick can tell which button
        // was tapped.
        activity.onClick(view);
    }
}
