package com.jallemex.will.ui.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh frame around a list: pulling down calls the OnRefreshListener, and the
 * spinner stays until the refresh is finished.
 */
public class SPtrFrameLayout extends SwipeRefreshLayout {

    public SPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both methods only hide the spinner; either one ends a refresh.
     */
    public void finishRefresh() {
        setRefreshing(false);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }
}
