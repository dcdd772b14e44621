package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An eleventh settings click forwarder, the same as the rest.
 */
class SettingClickListenerK extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingClickListenerK(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Calls the shared settings handler with this view.
        activity.onClick(view);
    }
}
