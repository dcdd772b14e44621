/*
 * Clear-button listener that wipes the strokes from the given signature view. It keeps the
 * activity reference alongside, but this click only acts on the view.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;

import com.jallemex.will.ui.widget.graph.SignatureView;

class SignatureClearClickListener implements View.OnClickListener {

  final AutoGraphActivity activity;
  final SignatureView signatureView;

  SignatureClearClickListener(AutoGraphActivity activity, SignatureView signatureView) {
    this.activity = activity;
    this.signatureView = signatureView;
  }

  @Override
  public void onClick(View v) {
    signatureView.clear();
  }
}
