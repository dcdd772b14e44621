/*
 * The activity's onClick receives this view and has to tell the WeChat button apart from the
 * Alipay and back views, which call the same method.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the WeChat button to PayWillActivity.onClick.
 */
class PayWillWechatClickListener extends DebouncingOnClickListener {
    final PayWillActivity_ViewBinding binding;
    final PayWillActivity activity;

    PayWillWechatClickListener(PayWillActivity_ViewBinding binding, PayWillActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
