/*
 * Forwards debounced taps on one base-info view to the activity's shared click handler.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the income field to BaseInfoActivity.onClick.
 */
class BaseInfoIncomeClickListener extends DebouncingOnClickListener {
    final BaseInfoActivity_ViewBinding binding;
    final BaseInfoActivity activity;

    BaseInfoIncomeClickListener(BaseInfoActivity_ViewBinding binding, BaseInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick also gets the other base-info taps, so it has to branch on view.getId().
        activity.onClick(view);
    }
}
