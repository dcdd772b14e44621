package com.jallemex.will.base.ui.widget.ptr.loadmore;

/**
 * Asked for the next page when a LoadMoreView reaches its end.
 */
public interface LoadMoreHandler {
    /**
     * This must end with loadMoreView.loadMoreFinish, or no further page is ever asked for.
     */
    void onLoadMore(LoadMoreView loadMoreView);
}
