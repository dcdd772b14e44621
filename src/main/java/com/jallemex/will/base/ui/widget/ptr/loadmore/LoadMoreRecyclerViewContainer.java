/*
 * Stacks a RecyclerView above a footer TextView and turns a downward scroll that reaches the
 * list's end into a request for the next page. setupLoadMore must run after the RecyclerView has
 * been added as a child; it adds the footer and the scroll listener. loadMore sets the loading
 * flag and calls the handler. The handler's owner must then call loadMoreFinish to clear that flag
 * and report whether more pages exist. hasMore starts false, so nothing is requested until the
 * first loadMoreFinish reports more pages.
 */
package com.jallemex.will.base.ui.widget.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.will.R;

/**
 * Holds a RecyclerView and a footer below it; when the list is scrolled to its end and more
 * pages exist, it shows "loading" and asks its LoadMoreHandler for the next page.
 */
public class LoadMoreRecyclerViewContainer extends LinearLayout implements LoadMoreView {

    private RecyclerView recyclerView;
    private TextView footer;
    private LoadMoreHandler handler;
    private boolean loading;
    private boolean hasMore;
    private boolean showLoadingForFirstPage;

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Finds the RecyclerView child, lets it fill the space above the footer and starts watching
     * its scrolling.
     */
    public void setupLoadMore() {
        // The footer doubles as the marker that setup already ran, so repeated calls add no second
        // footer or scroll listener.
        if (footer != null) return;
        // If there are several RecyclerView children, the last one wins. At least one RecyclerView
        // child is required for the lines below.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(i);
            }
        }
        // Height 0 with weight 1 gives the list all the height left after the footer is measured.
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only a downward scroll (dy > 0) that leaves the list unable to scroll further
                // down counts as reaching the end.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Prevents duplicate requests while one is pending, after the last page, or before a
        // handler is set.
        if (loading || !hasMore || handler == null) return;
        loading = true;
        footer.setText(R.string.loading);
        footer.setVisibility(VISIBLE);
        handler.onLoadMore(this);
    }

    /** The list, not this container, decides whether the content can scroll (pull to refresh asks). */
    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView != null ? recyclerView.canScrollVertically(direction) : super.canScrollVertically(direction);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        this.showLoadingForFirstPage = showLoading;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        this.loading = false;
        this.hasMore = hasMore;
        // The flags are stored even before setup, but the footer text can only change once the
        // footer exists.
        if (footer == null) return;
        if (emptyResult) {
            footer.setText(R.string.widget_load_empty);
            footer.setVisibility(VISIBLE);
        } else if (hasMore) {
            footer.setText(R.string.loading);
            // When more pages exist, the footer is hidden unless showLoadingForFirstPage is set;
            // loadMore shows it again on the next request.
            footer.setVisibility(showLoadingForFirstPage ? VISIBLE : GONE);
        } else {
            footer.setText(R.string.widget_load_end);
            footer.setVisibility(VISIBLE);
        }
    }
}
