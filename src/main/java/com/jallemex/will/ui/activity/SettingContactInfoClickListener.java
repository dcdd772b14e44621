/*
 * A quick second tap is dropped by the debounce, so one double tap reaches SettingActivity.onClick
 * only once for this row.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the contact info row to SettingActivity.onClick.
 */
class SettingContactInfoClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingContactInfoClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
