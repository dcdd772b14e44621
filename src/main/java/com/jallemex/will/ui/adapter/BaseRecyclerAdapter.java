/*
 * Base for BaseQuickAdapter lists that replace their data through a DiffUtil-computed set of row
 * updates instead of a full refresh. setData or setDataWithDiff copies the current mData into
 * displayList as the old snapshot, refills mData with the new list, and then dispatchDiff runs
 * DiffUtil over both lists. The result goes to an AdapterUpdateCallback for this adapter.
 * displayList is reused as that snapshot on each call and holds nothing else.
 */
package com.jallemex.will.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    protected List<T> displayList = new ArrayList<>();


    public BaseRecyclerAdapter(int layoutResID) {
        super(layoutResID, new ArrayList<>());
    }

    public BaseRecyclerAdapter() {
        super(new ArrayList<>());
    }

    public void setData(List<T> newData) {
        setDataWithDiff(newData, null);
    }

    /**
     * Adds the header count so a data index becomes an adapter position; for example, index 2 with
     * one header is position 3.
     */
    protected int offsetPosition(int position){
        return position + getHeaderLayoutCount();
    }

    /**
     * use DiffUtil.Callback to interact with diff result
     *
     * @param newData new data
     * @param cb      callback of DiffUtil
     */
    public void setDataWithDiff(List<T> newData, DiffUtil.Callback cb) {
        // A null list leaves the current data and rows unchanged.
        if (newData == null) {
            return;
        }
        displayList.clear();
        // With no current data the old snapshot stays empty, so the diff reports every new item as
        // inserted.
        if (mData.size() == 0) {
            mData.addAll(newData);
        } else {
            // The old rows are copied out before mData is refilled, because mData is the list the
            // adapter shows and the diff needs the old and new lists side by side.
            displayList.addAll(mData);
            mData.clear();
            mData.addAll(newData);
        }
        dispatchDiff(displayList, mData, cb);
    }

    private void dispatchDiff(List<T> oldData, List<T> newData, DiffUtil.Callback cb) {
        // Without a caller's callback, the default one matches items by equals.
        if (cb == null) {
            cb = new DiffCallback<>(oldData, newData);
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(cb);
        diffResult.dispatchUpdatesTo(new AdapterUpdateCallback(this));
    }

    private static class DiffCallback<T> extends DiffUtil.Callback {

        private List<T> oldList = Collections.emptyList();
        private List<T> newList = Collections.emptyList();

        DiffCallback(List<T> oldList, List<T> newList) {
            this.oldList = oldList;
            this.newList = newList;

        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items are matched by equals, so two rows that are equal count as the same item even
            // if they sit at different positions.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Every matched pair counts as unchanged, so the diff only inserts, removes or moves
            // rows and never rebinds a matched one.
            return true;
        }

    }
}
