package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third settings click forwarder, the same as the others but for another view.
 */
class SettingClickListenerC extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingClickListenerC(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Calls the shared settings onClick, which dispatches on the view id.
        activity.onClick(view);
    }
}
