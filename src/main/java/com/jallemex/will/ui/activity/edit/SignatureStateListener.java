package com.jallemex.will.ui.activity.edit;

import android.widget.TextView;

import com.jallemex.will.ui.widget.graph.SignatureView;

/**
 * Enables or disables the two signature buttons together, following the signature view's
 * callbacks.
 */
class SignatureStateListener implements SignatureView.OnSignatureListener {

  final AutoGraphActivity activity;
  final TextView firstButton;
  final TextView secondButton;

  SignatureStateListener(AutoGraphActivity activity, TextView firstButton, TextView secondButton) {
    this.activity = activity;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public void enableButtons() {
    firstButton.setEnabled(true);
    secondButton.setEnabled(true);
  }

  @Override
  public void disableButtons() {
    firstButton.setEnabled(false);
    secondButton.setEnabled(false);
  }
}
