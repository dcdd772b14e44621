/*
 * DebouncingOnClickListener drops a click while its shared flag is off, which happens right after
 * any debounced click until a reset is posted, so rapid taps call onClick once.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the bind email row to SettingActivity.onClick.
 */
class SettingBindEmailClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingBindEmailClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
