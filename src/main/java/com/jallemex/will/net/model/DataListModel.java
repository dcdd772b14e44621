package com.jallemex.will.net.model;

import android.text.TextUtils;

import java.util.List;

public class DataListModel<T> implements IDataList<T> {

    public String dateline;

    public String nextpage;

    public List<T> list;


    @Override
    public List<T> getList() {
        return list;
    }

    @Override
    public String getNext() {
        return nextpage;
    }

    /**
     * 是否还有更多数据可以下拉加载
     */
    public boolean hasMore() {
        // True whenever nextpage is not "0", including null. The second check never changes the
        // result.
        return !"0".equals(nextpage) || !TextUtils.isEmpty(nextpage);
    }
}
