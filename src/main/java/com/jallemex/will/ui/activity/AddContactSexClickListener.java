/*
 * Sends debounced clicks on the sex field to AddContactActivity.onClick, shared with the other
 * add-contact views.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddContactSexClickListener extends DebouncingOnClickListener {
    final AddContactActivity_ViewBinding binding;
    final AddContactActivity activity;

    AddContactSexClickListener(AddContactActivity_ViewBinding binding, AddContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity tells this tap apart from the others by the view id.
        activity.onClick(view);
    }
}
