/*
 * Keeps the clear and save buttons in step with the signature view. The view calls enableButtons
 * and disableButtons, and each call switches both buttons together, so neither button is ever on
 * while the other is off.
 */
package com.jallemex.will.ui.activity.edit;

import android.widget.TextView;

import com.jallemex.will.ui.widget.graph.SignatureView;

class SignatureStateListener implements SignatureView.OnSignatureListener {

  final AutoGraphActivity activity;
  final TextView clearButton;
  final TextView saveButton;

  SignatureStateListener(AutoGraphActivity activity, TextView clearButton, TextView saveButton) {
    this.activity = activity;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
  }

  @Override
  public void enableButtons() {
    clearButton.setEnabled(true);
    saveButton.setEnabled(true);
  }

  @Override
  public void disableButtons() {
    clearButton.setEnabled(false);
    saveButton.setEnabled(false);
  }
}
