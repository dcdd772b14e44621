/*
 * Forwards debounced taps on one add-contact view to the activity's shared click handler.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the age field to AddContactActivity.onClick.
 */
class AddContactAgeClickListener extends DebouncingOnClickListener {
    final AddContactActivity_ViewBinding binding;
    final AddContactActivity activity;

    AddContactAgeClickListener(AddContactActivity_ViewBinding binding, AddContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick also gets the back, save and sex taps, so it must branch on view.getId().
        activity.onClick(view);
    }
}
