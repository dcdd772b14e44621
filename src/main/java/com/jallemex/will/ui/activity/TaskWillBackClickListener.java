/*
 * Click listener for TaskWillActivity's back button; it passes each click that
 * DebouncingOnClickListener lets through to TaskWillActivity.onClick.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskWillBackClickListener extends DebouncingOnClickListener {
  final TaskWillActivity_ViewBinding binding;
  final TaskWillActivity activity;

  TaskWillBackClickListener(TaskWillActivity_ViewBinding binding, TaskWillActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
