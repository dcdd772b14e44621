package com.jallemex.will.base.ui.widget.ptr.loadmore;

/**
 * A list container that asks its LoadMoreHandler for more rows when scrolled to the end.
 */
public interface LoadMoreView {

    void setLoadMoreHandler(LoadMoreHandler handler);

    void setShowLoadingForFirstPage(boolean showLoading);

    /**
     * emptyResult means the page held no rows; hasMore means another page can be asked for.
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
