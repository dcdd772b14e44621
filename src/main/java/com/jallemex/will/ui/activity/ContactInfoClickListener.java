package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the add, save and back views to ContactInfoActivity.onClick, which tells views apart
 * by id.
 */
class ContactInfoClickListener extends DebouncingOnClickListener {
    final ContactInfoActivity_ViewBinding binding;
    final ContactInfoActivity activity;

    ContactInfoClickListener(ContactInfoActivity_ViewBinding contactInfoActivity_viewBinding, ContactInfoActivity target) {
        this.binding = contactInfoActivity_viewBinding;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
