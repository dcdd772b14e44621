/*
 * Submit-control listener from TxtWillActivity's binding. Debounced taps are passed with their
 * view to the activity's onClick.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TxtWillSubmitClick extends DebouncingOnClickListener {
  final TxtWillActivity_ViewBinding binding;
  final TxtWillActivity activity;

  TxtWillSubmitClick(TxtWillActivity_ViewBinding binding,
      TxtWillActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
