/*
 * Passes debounced clicks on a bound view to AreaSelectActivity.onClick, which receives the
 * clicked view and so can tell the bound views apart.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaSelectClickListener extends DebouncingOnClickListener {
    final AreaSelectActivity_ViewBinding binding;
    final AreaSelectActivity activity;

    AreaSelectClickListener(AreaSelectActivity_ViewBinding binding, AreaSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
