package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the back view to FeedBackActivity.onClick, which tells views apart by id.
 */
class FeedBackBackClickListener extends DebouncingOnClickListener {
    final FeedBackActivity_ViewBinding binding;
    final FeedBackActivity activity;

    FeedBackBackClickListener(FeedBackActivity_ViewBinding binding, FeedBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Taps within the same frame on any debounced view count as one.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
