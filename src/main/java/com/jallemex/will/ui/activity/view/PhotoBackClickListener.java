/*
 * Debounced click handler for the photo screen's back view: ButterKnife's base class filters rapid
 * repeat taps, then the click is passed on to the activity's shared onClick.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoBackClickListener extends DebouncingOnClickListener {
    final ViewPhotoActivity_ViewBinding binding;
    final ViewPhotoActivity activity;

    PhotoBackClickListener(ViewPhotoActivity_ViewBinding binding, ViewPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
