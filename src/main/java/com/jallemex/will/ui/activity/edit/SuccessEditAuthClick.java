/*
 * Created by SuccessEditActivity's view binding. The ButterKnife base class drops rapid repeat
 * taps, and each accepted tap is passed on with its view to the activity's shared onClick.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced signature (auth) clicks to SuccessEditActivity.onClick.
 */
class SuccessEditAuthClick extends DebouncingOnClickListener {
  final SuccessEditActivity_ViewBinding binding;
  final SuccessEditActivity activity;

  SuccessEditAuthClick(SuccessEditActivity_ViewBinding binding,
      SuccessEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
