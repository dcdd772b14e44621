/*
 * Adds a typed payload, read from the JSON key "data", to the response status.
 */
package com.jallemex.will.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * 网络请求返回的数据格式
 */
public class BaseDataResponse<T> extends BaseResponse {
    @SerializedName("data")
    public T resultMessage;
}
