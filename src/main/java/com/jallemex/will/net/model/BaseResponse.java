/*
 * Holds the status fields that each response carries and exposes them through IResponse.
 */
package com.jallemex.will.net.model;

import com.jallemex.will.base.http.model.IResponse;

/**
 * 网络请求返回状态和提示信息
 */
public class BaseResponse implements BaseObject, IResponse {

    public boolean IsSuccess;
    public String errMsg;
    public int errCode = 0;

    public CommonObject common;

    @Override
    public int getErrorCode() {
        return errCode;
    }

    @Override
    public String getErrorMessage() {
        return errMsg;
    }

    @Override
    public boolean isSucceeded() {
        // Success is judged only by errCode 200, and IsSuccess is not read. A response without
        // errCode keeps the default 0 and counts as failed.
        return errCode == 200 ;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "error_code=" + errCode +
                ", message='" + errMsg + '\'' +
                '}';
    }
}
