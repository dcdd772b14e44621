package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to TaskWillActivity.onClick, which tells views apart by id.
 */
class TaskWillEndTimeClickListener extends DebouncingOnClickListener {
    final TaskWillActivity_ViewBinding binding;
    final TaskWillActivity activity;

    TaskWillEndTimeClickListener(TaskWillActivity_ViewBinding taskWillActivity_viewBinding, TaskWillActivity target) {
        this.binding = taskWillActivity_viewBinding;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
