/*
 * Drives paged loading for a RecyclerView. Pull-to-refresh and load-more events call a DataLoader
 * with a page token, and the caller passes the result back to bindData. bindData hands the items
 * to the adapter, then updates the refresh and load-more views and stores the next token. refresh
 * always restarts at token "0" with isClear true, while load-more sends the stored token with
 * isClear false.
 */
package com.jallemex.will.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallemex.will.base.ui.widget.ptr.loadmore.LoadMoreHandler;
import com.jallemex.will.base.ui.widget.ptr.loadmore.LoadMoreView;
import com.jallemex.will.base.ui.widget.recyclerview.SimpleRecyclerAdapter;
import com.jallemex.will.net.model.IDataList;
import com.jallemex.will.ui.widget.ptr.SPtrFrameLayout;

/**
 * 内容分页加载辅助类
 */
public class RecyclerViewPresenter implements SwipeRefreshLayout.OnRefreshListener, LoadMoreHandler {

    protected SimpleRecyclerAdapter adapter;
    protected RecyclerView recyclerView;
    protected SPtrFrameLayout refreshLayout;
    protected LoadMoreView loadMoreView;

    /**
     * Page token for the next load-more. refresh resets it to "0", and bindData replaces it only
     * with a non-empty token.
     */
    protected String nextPage;
    protected DataLoader dataLoader;

    public interface DataLoader {
        void loadData(String newNextPage, boolean isClear);
    }

    /**
     * Registers itself as listener on whichever of the refresh and load-more views are not null.
     */
    public RecyclerViewPresenter(RecyclerView recyclerView, SPtrFrameLayout refreshLayout, LoadMoreView loadMoreView) {
        super();
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.loadMoreView = loadMoreView;

        if (this.refreshLayout != null) {
            this.refreshLayout.setOnRefreshListener(this);
        }
        if (this.loadMoreView != null) {
            this.loadMoreView.setLoadMoreHandler(this);
        }
    }

    public void setDataLoader(DataLoader dataLoader){
        this.dataLoader = dataLoader;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    public void setAdapter(SimpleRecyclerAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * A null dataList skips the adapter but still ends the loading state with a null token, which
     * keeps the stored token.
     */
    public void bindData(IDataList dataList){
        String nextPage = null;
        if (dataList != null) {
            nextPage = dataList.getNext(); // 有的接口有下页, 有的没有
            if (adapter != null){
                if (hasMore()){
                    adapter.updateData(dataList.getList());
                }else {
                    adapter.updateData(dataList.getList());
                }
            }
        }
        updateLoadingState(nextPage);
    }

    // 更新下拉刷新, 上拉加载等界面状态
    private void updateLoadingState(String nextPage) {
        // 是否应该展示第一页的样式
        boolean isShowFirstPageStyle = isValidPage(nextPage);

        if (refreshLayout != null) {
            // 结束下拉刷新
            refreshLayout.finishRefresh();
        }

        if (loadMoreView != null) {
            // 根据数据是否为空更新分页加载状态
            loadMoreView.setShowLoadingForFirstPage(isShowFirstPageStyle);
            // Needs recyclerView to have an adapter set whenever loadMoreView is present; the
            // first flag tells the view whether the list is empty.
            loadMoreView.loadMoreFinish(recyclerView.getAdapter().getItemCount() == 0, isShowFirstPageStyle);
        }

        if (!TextUtils.isEmpty(nextPage)) {
            this.nextPage = nextPage;
        }
    }

    private boolean hasMore(){
        return !"0".equals(nextPage);
    }

    @Override
    public void onLoadMore(LoadMoreView view) {
        if (dataLoader != null){
            dataLoader.loadData(nextPage, false);
        }
    }

    public void refresh(){
        nextPage = "0";

        if (dataLoader != null) {
            dataLoader.loadData(nextPage, true);
        }
    }

    /**
     * 页码为数字时需大于等于1才有效, 否则非空即有效
     */
    private boolean isValidPage(String page) {
        // Examples: "2" gives true, "0" gives false and "abc" gives true, while null or "" fails
        // parsing and gives false.
        long currentPage = -1;
        try{
            currentPage = Long.parseLong(page);
        }catch (NumberFormatException e){
        }

        if (currentPage != -1) {
            return currentPage >= 1;
        }else {
            return !TextUtils.isEmpty(page);
        }
    }
}
