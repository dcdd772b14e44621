package com.jallemex.will.ui.activity.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on an audio screen button; repeat taps are filtered before onClick.
 */
class AudioButtonClickListener extends DebouncingOnClickListener {
    final ViewAudioActivity_ViewBinding binding;
    final ViewAudioActivity activity;

    AudioButtonClickListener(ViewAudioActivity_ViewBinding binding, ViewAudioActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
