/*
 * Saves the drawn signature when tapped. The view's bitmap is shrunk by
 * AutoGraphActivity.compressScale and handed to the activity's addSignatureToGallery, and the
 * boolean that call returns picks the outcome.
 */
package com.jallemex.will.ui.activity.edit;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.graph.SignatureView;

class SignatureSaveClickListener implements View.OnClickListener {
  final AutoGraphActivity activity;
  final SignatureView signatureView;

  SignatureSaveClickListener(
      AutoGraphActivity activity,
      SignatureView signatureView) {
    this.activity = activity;
    this.signatureView = signatureView;
  }

  @Override
  public void onClick(View view) {

    Bitmap signature = AutoGraphActivity.compressScale(signatureView.getSignatureBitmap());

    // Only a successful save closes the screen; on failure the user stays, with the signature
    // still drawn, and can try again.
    if (activity.addSignatureToGallery(signature)) {
      Toast.makeText(activity, activity.getString(R.string.hint_save_success),
          Toast.LENGTH_SHORT).show();
      activity.finish();
    } else {
      Toast.makeText(activity, activity.getString(R.string.hint_save_fail),
          Toast.LENGTH_SHORT).show();
    }
  }
}
