/*
 * Forwards debounced taps on one base-info view to the activity's shared click handler.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the province and city row to BaseInfoActivity.onClick.
 */
class BaseInfoSelectCityClickListener extends DebouncingOnClickListener {
    final BaseInfoActivity_ViewBinding binding;
    final BaseInfoActivity activity;

    BaseInfoSelectCityClickListener(BaseInfoActivity_ViewBinding binding, BaseInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The address picker itself is opened from onClick; its pick comes back through
        // CityPickListener.
        activity.onClick(view);
    }
}
