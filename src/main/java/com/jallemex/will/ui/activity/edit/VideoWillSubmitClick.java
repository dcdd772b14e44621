/*
 * Submit-control listener from VideoWillActivity's binding. Debounced taps are passed with their
 * view to the activity's onClick.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoWillSubmitClick extends DebouncingOnClickListener {
  final VideoWillActivity_ViewBinding binding;
  final VideoWillActivity activity;

  VideoWillSubmitClick(VideoWillActivity_ViewBinding binding,
      VideoWillActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
