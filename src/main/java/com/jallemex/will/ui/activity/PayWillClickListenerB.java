package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second payment click forwarder. It matches the others and is bound to another view.
 */
class PayWillClickListenerB extends DebouncingOnClickListener {
    final PayWillActivity_ViewBinding binding;
    final PayWillActivity activity;

    PayWillClickListenerB(PayWillActivity_ViewBinding binding, PayWillActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Routes to the same activity onClick, which then tells the views apart.
        activity.onClick(view);
    }
}
