/*
 * Debounced click listener for TaskWillActivity's add-contact view: a click that passes
 * DebouncingOnClickListener's filter is forwarded with its view to the activity's onClick.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskWillAddContactClickListener extends DebouncingOnClickListener {
    final TaskWillActivity_ViewBinding binding;
    final TaskWillActivity activity;

    TaskWillAddContactClickListener(TaskWillActivity_ViewBinding binding, TaskWillActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
