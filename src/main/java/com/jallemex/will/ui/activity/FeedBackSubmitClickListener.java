package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the submit view to FeedBackActivity.onClick, which tells views apart by id.
 */
class FeedBackSubmitClickListener extends DebouncingOnClickListener {
    final FeedBackActivity_ViewBinding binding;
    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity_ViewBinding binding, FeedBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * A double tap on submit reaches onClick once per frame.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
