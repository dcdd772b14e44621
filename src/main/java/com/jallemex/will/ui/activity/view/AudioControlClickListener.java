package com.jallemex.will.ui.activity.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the play control; repeat taps are filtered before onClick.
 */
class AudioControlClickListener extends DebouncingOnClickListener {
    final ViewAudioActivity_ViewBinding binding;
    final ViewAudioActivity activity;

    AudioControlClickListener(ViewAudioActivity_ViewBinding binding, ViewAudioActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
