/*
 * Sends debounced clicks on the back view to BindEmailActivity.onClick.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindEmailBackListener extends DebouncingOnClickListener {
  final BindEmailActivity_ViewBinding binding;

  final BindEmailActivity activity;

  BindEmailBackListener(BindEmailActivity_ViewBinding binding, BindEmailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // onClick also receives the get-code taps, so it branches on view id.
    activity.onClick(view);
  }
}
