/*
 * When a recording completes, stores its file path and length on the activity's will, then opens
 * VoiceWillActivity with that will and closes the recording screen.
 */
package com.jallemex.will.ui.activity.edit;

import com.jallemex.will.ui.widget.media.RecordView;

class RecordVoiceRecordCallback implements RecordView.OnRecordListener {

  final RecordVoiceActivity activity;

  RecordVoiceRecordCallback(RecordVoiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRecordComplete(String path, int length) {
    activity.model.audio = path;
    activity.model.audioLength = length;

    VoiceWillActivity.intentTo(activity, activity.model);
    activity.finish();
  }
}
