package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the edit tab to HomeActivity.onClick, which opens or closes the will-kind panel.
 */
class HomeTabEditClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeTabEditClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeated quick taps are dropped by the base class, so the panel is not toggled open and shut
     * again.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
