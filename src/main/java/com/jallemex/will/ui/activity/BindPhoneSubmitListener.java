package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to BindPhoneActivity.onClick, which tells views apart by id.
 */
class BindPhoneSubmitListener extends DebouncingOnClickListener {
    final BindPhoneActivity_ViewBinding binding;
    final BindPhoneActivity activity;

    BindPhoneSubmitListener(BindPhoneActivity_ViewBinding bindPhoneActivity_viewBinding, BindPhoneActivity target) {
        this.binding = bindPhoneActivity_viewBinding;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
