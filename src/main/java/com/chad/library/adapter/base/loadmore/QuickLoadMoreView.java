/*
 * Connects the base footer logic to the library's bundled layout and its three child ids. The end
 * id is a real resource id, so isLoadEndGone depends only on the loadEndGone flag.
 */
package com.chad.library.adapter.base.loadmore;

import com.chad.library.R;

public final class QuickLoadMoreView extends LoadMoreView
{

	@Override
	public int getLayoutId()
	{
		return R.layout.quick_view_load_more;
	}

	@Override
	protected int getLoadingViewId()
	{
		return R.id.load_more_loading_view;
	}

	@Override
	protected int getLoadFailViewId()
	{
		return R.id.load_more_load_fail_view;
	}

	@Override
	protected int getLoadEndViewId()
	{
		return R.id.load_more_load_end_view;
	}
}
