package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A fourth settings click forwarder. Debouncing is inherited from the base class.
 */
class SettingClickListenerD extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingClickListenerD(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Routes to the shared settings handler, and the view id selects the action.
        activity.onClick(view);
    }
}
