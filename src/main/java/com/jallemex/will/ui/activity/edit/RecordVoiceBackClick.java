/*
 * Attached to the back control of the recording screen by its binding. The ButterKnife base class
 * drops rapid repeat taps, and the activity decides what back does.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced back clicks to RecordVoiceActivity.onClick.
 */
class RecordVoiceBackClick extends DebouncingOnClickListener {
  final RecordVoiceActivity_ViewBinding binding;
  final RecordVoiceActivity activity;

  RecordVoiceBackClick(RecordVoiceActivity_ViewBinding binding,
      RecordVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
