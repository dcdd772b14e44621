/*
 * Passes debounced clicks on the pay screen's back view to PayWillActivity.onClick. That method
 * gets the clicked view and must tell it apart from the Alipay and WeChat views that call it too.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayWillBackClickListener extends DebouncingOnClickListener {
    final PayWillActivity_ViewBinding binding;
    final PayWillActivity activity;

    PayWillBackClickListener(PayWillActivity_ViewBinding binding, PayWillActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
