package com.jallemex.will.model;

import com.jallemex.will.net.model.BaseObject;
import com.google.gson.annotations.SerializedName;

/**
 * toString returns the short code, e.g. "AF", not the country name.
 */
public class CountryCode implements BaseObject {
    /**
     * country : Afghanistan
     * pinyin : Afghanistan
     * code : AF
     * dial_code : 93
     */

    @SerializedName("country")
    public String name;// 国家名称
    public String pinyin;//拼音
    public String code;//简写
    public String dial_code;// 国家代码

    @Override
    public String toString() {
        return code;
    }
}
