package com.jallemex.will.net.model;

import java.util.List;

/**
 * 数据列表类.
 */
public interface IDataList<T> extends BaseObject {
    /**
     * 列表数据
     */
    List<T> getList();

    /**
     * IDataList 分页的下一页
     */
    String getNext();
}
