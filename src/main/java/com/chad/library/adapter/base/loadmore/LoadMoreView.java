/*
 * Tracks the load-more footer's state as an int and, in convert, sets the loading, failure and end
 * views for that state. Each state passes true for the one view that matches it and false for the
 * others; the default state passes false for all three. Subclasses supply the layout and the three
 * child view ids. setLoadMoreStatus must be called before convert for a new state to show on the
 * holder.
 */
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView
{

	/**
	 * Starts at 1, the default state, in which convert passes false for all three views.
	 */
	private int loadMoreStatus = 1;
	private boolean loadEndGone = false;


	public void setLoadMoreStatus(int loadMoreStatus)
	{
		this.loadMoreStatus = loadMoreStatus;
	}

	public int getLoadMoreStatus()
	{
		return loadMoreStatus;
	}

	public final boolean isLoadEndGone()
	{
		// Reports the end view as gone when the subclass returns 0 for its id or when loadEndGone
		// is true.
		return getLoadEndViewId() == 0 || loadEndGone;
	}

	/**
	 * 返回布局文件id
	 *
	 * @return 布局文件id
	 */
	@LayoutRes
	public abstract int getLayoutId();

	/**
	 * 返回加载中layout布局中的组件id
	 *
	 * @return 加载中layout布局中的组件id
	 */
	@IdRes
	protected abstract int getLoadingViewId();


	/**
	 * 返回加载失败layout布局中的组件id
	 *
	 * @return 加载失败layout布局中的组件id
	 */
	@IdRes
	protected abstract int getLoadFailViewId();


	/**
	 * 返回加载结束layout布局中的组件id，没有，底部不会显示结束View
	 *
	 * @return 加载结束layout布局中的组件id
	 */
	@IdRes
	protected abstract int getLoadEndViewId();


	public void convert(BaseViewHolder holder)
	{
		// 1: 默认, 2: 加载中, 3: 加载失败, 4: 加载结束
		switch (loadMoreStatus)
		{
			case 1:
				setLoadingVisible(holder, false);
				setLoadFailVisible(holder, false);
				setLoadEndVisible(holder, false);
				break;
			case 2:
				setLoadingVisible(holder, true);
				setLoadFailVisible(holder, false);
				setLoadEndVisible(holder, false);
				break;
			case 3:
				setLoadingVisible(holder, false);
				setLoadFailVisible(holder, true);
				setLoadEndVisible(holder, false);
				break;
			case 4:
				setLoadingVisible(holder, false);
				setLoadFailVisible(holder, false);
				setLoadEndVisible(holder, true);
				break;
		}
	}

	private void setLoadingVisible(BaseViewHolder holder, boolean visible)
	{
		holder.setGone(getLoadingViewId(), visible);
	}

	private void setLoadFailVisible(BaseViewHolder holder, boolean visible)
	{
		holder.setGone(getLoadFailViewId(), visible);
	}

	private void setLoadEndVisible(BaseViewHolder holder, boolean visible)
	{
		// An end view id of 0 means the layout has no end view, so the call is skipped rather than
		// looking up id 0.
		if (getLoadEndViewId() != 0)
		{
			holder.setGone(getLoadEndViewId(), visible);
		}
	}

}
