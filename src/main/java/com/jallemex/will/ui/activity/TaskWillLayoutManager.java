/*
 * Grid layout manager with vertical scrolling turned off, so the RecyclerView using it does not
 * scroll vertically and shows its items as a fixed grid.
 */
package com.jallemex.will.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class TaskWillLayoutManager extends GridLayoutManager {
    final TaskWillActivity activity;

    TaskWillLayoutManager(TaskWillActivity activity, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
