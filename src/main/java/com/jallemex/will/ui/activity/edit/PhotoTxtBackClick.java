/*
 * Attached to the back control by the photo-and-text binding. The ButterKnife base class filters
 * rapid repeat taps before doClick runs, and the activity decides what back does.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced back clicks to PhotoTxtWillActivity.onClick.
 */
class PhotoTxtBackClick extends DebouncingOnClickListener {
  final PhotoTxtWillActivity_ViewBinding binding;
  final PhotoTxtWillActivity activity;

  PhotoTxtBackClick(PhotoTxtWillActivity_ViewBinding binding,
      PhotoTxtWillActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
