/*
 * Grid layout manager that places items in spans like its base class but refuses vertical
 * scrolling, so the grid itself cannot be dragged up or down.
 */
package com.jallemex.will.ui.activity.edit;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NoScrollGridLayoutManager extends GridLayoutManager {

  final PhotoTxtWillActivity activity;

  NoScrollGridLayoutManager(PhotoTxtWillActivity activity, Context context, int spanCount,
      int orientation, boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
    this.activity = activity;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
