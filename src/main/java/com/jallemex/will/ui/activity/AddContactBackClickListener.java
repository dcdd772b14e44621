/*
 * Forwards debounced taps on one add-contact view to the activity's shared click handler.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the back button to AddContactActivity.onClick.
 */
class AddContactBackClickListener extends DebouncingOnClickListener {
    final AddContactActivity_ViewBinding binding;
    final AddContactActivity activity;

    AddContactBackClickListener(AddContactActivity_ViewBinding binding, AddContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick also gets the age, save and sex taps, so it has to tell views apart by id.
        activity.onClick(view);
    }
}
