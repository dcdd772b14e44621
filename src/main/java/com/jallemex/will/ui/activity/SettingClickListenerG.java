package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A seventh settings click forwarder. It calls the same onClick.
 */
class SettingClickListenerG extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingClickListenerG(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Dispatch happens inside SettingActivity.onClick by view id.
        activity.onClick(view);
    }
}
