/*
 * Forwards list-diff callbacks to a BaseRecyclerAdapter as the matching notify calls. Every
 * position first goes through the adapter's offsetPosition, so indices counted in the data list
 * land on the right adapter rows.
 */
package com.jallemex.will.ui.adapter;

import androidx.recyclerview.widget.ListUpdateCallback;

class AdapterUpdateCallback implements ListUpdateCallback {
    final BaseRecyclerAdapter recyclerAdapter;

    AdapterUpdateCallback(BaseRecyclerAdapter recyclerAdapter) {
        this.recyclerAdapter = recyclerAdapter;
    }

    @Override
    public void onInserted(int position, int count) {
        recyclerAdapter.notifyItemRangeInserted(recyclerAdapter.offsetPosition(position), count);
    }

    @Override
    public void onRemoved(int position, int count) {
        recyclerAdapter.notifyItemRangeRemoved(recyclerAdapter.offsetPosition(position), count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Both ends of a move are shifted by the same offsetPosition, since the diff reports
        // data-list indices for each.
        recyclerAdapter.notifyItemMoved(recyclerAdapter.offsetPosition(fromPosition), recyclerAdapter.offsetPosition(toPosition));
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        recyclerAdapter.notifyItemRangeChanged(recyclerAdapter.offsetPosition(position), count, payload);
    }

}
