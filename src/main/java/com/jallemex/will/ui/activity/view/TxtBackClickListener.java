/*
 * Debounced click handler for the text screen's back view: ButterKnife's base class filters rapid
 * repeat taps, then the click is passed on to the activity's shared onClick.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TxtBackClickListener extends DebouncingOnClickListener {
    final ViewTxtActivity_ViewBinding binding;
    final ViewTxtActivity activity;

    TxtBackClickListener(ViewTxtActivity_ViewBinding binding, ViewTxtActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
