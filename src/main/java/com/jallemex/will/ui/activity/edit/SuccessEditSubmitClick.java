/*
 * Submit-control listener from SuccessEditActivity's binding. Debounced taps go with their view to
 * the activity's shared onClick.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuccessEditSubmitClick extends DebouncingOnClickListener {
  final SuccessEditActivity_ViewBinding binding;
  final SuccessEditActivity activity;

  SuccessEditSubmitClick(SuccessEditActivity_ViewBinding binding,
      SuccessEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
