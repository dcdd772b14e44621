package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third payment click forwarder. Debouncing comes from the ButterKnife base class.
 */
class PayWillClickListenerC extends DebouncingOnClickListener {
    final PayWillActivity_ViewBinding binding;
    final PayWillActivity activity;

    PayWillClickListenerC(PayWillActivity_ViewBinding binding, PayWillActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared handler receives this view, and dispatch is done by view id.
        activity.onClick(view);
    }
}
