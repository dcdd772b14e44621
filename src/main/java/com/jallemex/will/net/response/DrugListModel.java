/*
 * Holds one page of list data with its next-page token. It is read like DataListModel, but its
 * items come from a different JSON key.
 */
package com.jallemex.will.net.response;

import android.text.TextUtils;

import com.jallemex.will.net.model.IDataList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrugListModel<T> implements IDataList<T> {

    public String dateline;

    public String nextpage;

    /**
     * Items come from the key "resultMessage", not "list".
     */
    @SerializedName("resultMessage")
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
        // Same as in DataListModel: false when nextpage is "0", empty or missing.
        return !"0".equals(nextpage) && !TextUtils.isEmpty(nextpage);
    }
}
