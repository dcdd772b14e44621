package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the change password row to SettingActivity.onClick.
 */
class SettingUpdatePwdClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    /**
     * Set on R.id.updatePwd, whose case opens UpdatePwdActivity; the base class keeps a double tap
     * to one screen.
     */
    SettingUpdatePwdClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The settings activity picks the action from this view's id.
        activity.onClick(view);
    }
}
