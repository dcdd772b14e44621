package com.jallemex.will.net.response;

import com.jallemex.will.net.model.BaseObject;
import com.jallemex.will.net.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class QiniuTokenResult extends BaseResponse {


    public DataEntity data;

    /**
     * Gson maps the JSON key "token" onto QiniuToken.
     */
    public static class DataEntity implements BaseObject {
        @SerializedName("token")
        public String QiniuToken;
    }
}
