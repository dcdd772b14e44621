/*
 * Holds one page of a list response with its next-page token, served through IDataList so a pager
 * can bind any such page.
 */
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
        // False when nextpage is "0", empty or missing.
        return !"0".equals(nextpage) && !TextUtils.isEmpty(nextpage);
    }
}
