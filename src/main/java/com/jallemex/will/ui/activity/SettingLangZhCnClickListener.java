/*
 * Extends butterknife's DebouncingOnClickListener, so doClick runs from its onClick only when no
 * other debounced click was handled just before. The view then goes to the shared settings
 * handler.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the simplified Chinese language choice to SettingActivity.onClick.
 */
class SettingLangZhCnClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingLangZhCnClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
