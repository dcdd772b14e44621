/*
 * Debounced listener for UpdatePwdActivity's submit view; clicks that get past
 * DebouncingOnClickListener go, with the clicked view, to the activity's onClick.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePwdSubmitClickListener extends DebouncingOnClickListener {
    final UpdatePwdActivity_ViewBinding binding;
    final UpdatePwdActivity activity;

    UpdatePwdSubmitClickListener(UpdatePwdActivity_ViewBinding binding, UpdatePwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
