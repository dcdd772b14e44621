package com.jallemex.will.base.ui.widget.recyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of a SimpleRecyclerAdapter: registers child views whose clicks go to the adapter's
 * OnItemChildClickListener and binds one item. A subclass overrides one of the two bind forms.
 */
public abstract class AbstractViewHolder<T> extends BaseViewHolder {

    public AbstractViewHolder(View view) {
        super(view);
    }

    public void addClickView(int viewId) {
        // Both names register the same click.
        addOnClickListener(viewId);
    }

    public void addChildClickViewId(int viewId) {
        addOnClickListener(viewId);
    }

    /**
     * The adapter calls bind, which defaults to bindData, which does nothing.
     */
    public void bind(T item) {
        bindData(item);
    }

    public void bindData(T item) {
    }
}
