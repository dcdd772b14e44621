package com.jallemex.will.ui.activity.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced click forwarder to PhotoTxtWillActivity.onClick, used for a different bound
 * view.
 */
class PhotoTxtDebouncedClickAlt extends DebouncingOnClickListener {
  final PhotoTxtWillActivity_ViewBinding binding;
  final PhotoTxtWillActivity activity;

  PhotoTxtDebouncedClickAlt(PhotoTxtWillActivity_ViewBinding binding,
      PhotoTxtWillActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
