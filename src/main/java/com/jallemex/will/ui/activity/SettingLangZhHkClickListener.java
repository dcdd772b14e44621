package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the Hong Kong Chinese language choice to SettingActivity.onClick.
 */
class SettingLangZhHkClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    /**
     * Set on R.id.lang_zh_hk; onClick picks the "zh-rHK" case, and changeLanguage rebuilds the
     * screen in it.
     */
    SettingLangZhHkClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Calls the shared settings handler with this view.
        activity.onClick(view);
    }
}
