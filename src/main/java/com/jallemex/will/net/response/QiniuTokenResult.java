/*
 * Response status plus a nested data object holding an upload token string.
 */
package com.jallemex.will.net.response;

import com.jallemex.will.net.model.BaseObject;
import com.jallemex.will.net.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class QiniuTokenResult extends BaseResponse {


    /**
     * Stays null when the response has no "data" object.
     */
    public DataEntity data;

    /**
     * Gson fills this from the JSON key "token".
     */
    public static class DataEntity implements BaseObject {
        @SerializedName("token")
        public String token;
    }
}
