package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A fourth add-contact click forwarder, the same as the others but for another view.
 */
class AddContactSaveClickListener extends DebouncingOnClickListener {
    final AddContactActivity_ViewBinding binding;
    final AddContactActivity activity;

    AddContactSaveClickListener(AddContactActivity_ViewBinding binding, AddContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Calls the same onClick, so that method must cover this view's id.
        activity.onClick(view);
    }
}
