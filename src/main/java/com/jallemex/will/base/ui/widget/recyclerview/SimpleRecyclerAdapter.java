package com.jallemex.will.base.ui.widget.recyclerview;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows come from a holder factory of the subclass instead of a layout id; each
 * row binds itself through its AbstractViewHolder.
 * A subclass overrides one of the two factory forms.
 */
public abstract class SimpleRecyclerAdapter<T, VH extends AbstractViewHolder<T>> extends BaseQuickAdapter<T, VH> {

    public SimpleRecyclerAdapter() {
        // The adapter starts with an empty list of its own, not null.
        super(new ArrayList<T>());
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * By default, createItemViewHolder calls onCreateItemViewHolder, which throws. Overriding
     * either one ends the chain.
     */
    protected VH createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    protected VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("override createItemViewHolder or onCreateItemViewHolder");
    }

    @Override
    protected void convert(VH holder, T item) {
        holder.bind(item);
    }

    public void updateData(List<T> data) {
        // This replaces the whole list, not appending to it.
        setNewData(data);
    }
}
