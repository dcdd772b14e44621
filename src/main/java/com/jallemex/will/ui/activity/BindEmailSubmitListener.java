/*
 * Click listener for the email-binding submit button; it passes each click that
 * DebouncingOnClickListener lets through to BindEmailActivity.onClick, which dispatches by view
 * id.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindEmailSubmitListener extends DebouncingOnClickListener {
  final BindEmailActivity_ViewBinding binding;
  final BindEmailActivity activity;

  BindEmailSubmitListener(BindEmailActivity_ViewBinding binding, BindEmailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
