/*
 * Forwards debounced taps on one HomeActivity view to its shared onClick.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the panel's close view to HomeActivity.onClick.
 */
class HomeCloseClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeCloseClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick also gets the edit-tab and kind taps, so it branches on view id.
        activity.onClick(view);
    }
}
