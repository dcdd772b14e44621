/*
 * Sends debounced clicks on the get-code view to BindPhoneActivity.onClick.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneGetCodeListener extends DebouncingOnClickListener {
    final BindPhoneActivity_ViewBinding binding;
    final BindPhoneActivity activity;

    BindPhoneGetCodeListener(BindPhoneActivity_ViewBinding binding, BindPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick also receives back and submit taps, so it branches on view id.
        activity.onClick(view);
    }
}
