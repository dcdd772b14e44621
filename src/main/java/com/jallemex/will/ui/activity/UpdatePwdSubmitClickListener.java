package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to UpdatePwdActivity.onClick, which tells views apart by id.
 */
class UpdatePwdSubmitClickListener extends DebouncingOnClickListener {
    final UpdatePwdActivity_ViewBinding binding;
    final UpdatePwdActivity activity;

    UpdatePwdSubmitClickListener(UpdatePwdActivity_ViewBinding updatePwdActivity_viewBinding, UpdatePwdActivity target) {
        this.binding = updatePwdActivity_viewBinding;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
