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

    ContactInfoClickListener(ContactInfoActivity_ViewBinding binding, ContactInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
