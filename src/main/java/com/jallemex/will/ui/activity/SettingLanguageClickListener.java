/*
 * The language row and the individual language choices all end in SettingActivity.onClick, each
 * passing its own view so the handler can separate them.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the language row to SettingActivity.onClick.
 */
class SettingLanguageClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingLanguageClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
