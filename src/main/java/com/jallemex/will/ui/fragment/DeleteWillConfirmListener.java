package com.jallemex.will.ui.fragment;

import android.content.DialogInterface;

import com.jallemex.will.model.WillModel;

/**
 * The confirm button of the delete dialog deletes the will it was opened for.
 */
class DeleteWillConfirmListener implements DialogInterface.OnClickListener {

  final MyWillFragment myWillFragment;
  final WillModel item;

  DeleteWillConfirmListener(MyWillFragment myWillFragment, WillModel item) {
    this.myWillFragment = myWillFragment;
    this.item = item;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The which argument is not checked, so this listener belongs only on the confirm button.
    myWillFragment.deleteWill(item);
  }
}
