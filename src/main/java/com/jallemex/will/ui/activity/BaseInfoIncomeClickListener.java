package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third base-info click forwarder, the same as the rest but for another view.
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
        // Routes to the same onClick, which uses the view id to decide.
        activity.onClick(view);
    }
}
