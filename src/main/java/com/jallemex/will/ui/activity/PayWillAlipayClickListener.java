/*
 * Debouncing comes from DebouncingOnClickListener, whose enabled flag is shared by all its
 * instances. A click here therefore blocks other debounced clicks until the reset posted to the
 * view runs.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the Alipay button to PayWillActivity.onClick.
 */
class PayWillAlipayClickListener extends DebouncingOnClickListener {
    final PayWillActivity_ViewBinding binding;
    final PayWillActivity activity;

    PayWillAlipayClickListener(PayWillActivity_ViewBinding binding, PayWillActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
