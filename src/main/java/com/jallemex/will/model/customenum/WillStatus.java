/*
 * Enumerates the states of a published will, each keyed by an int code that Gson maps from the
 * strings "-1" to "3"; valueof turns a raw code into a constant.
 */
package com.jallemex.will.model.customenum;

import com.jallemex.will.net.model.BaseObject;
import com.google.gson.annotations.SerializedName;

/**
 * 发布信状态
 */
public enum WillStatus implements BaseObject {

    @SerializedName("-1")
    NONE(-1),

    @SerializedName("0")
    unstart(0),

    @SerializedName("1")
    untask(1),

    @SerializedName("2")
    unpay(2),

    @SerializedName("3")
    complete(3);

    public int value;

    WillStatus(int value) {
        this.value = value;
    }

    /**
     * Unknown codes, such as 4, fall to NONE, so the result is never null.
     */
    public static WillStatus valueof(int value){
        switch (value) {
            case 0:
                return unstart;
            case 1:
                return untask;
            case 2:
                return unpay;
            case 3:
                return complete;
            case -1:
            default:
                return NONE;
        }
    }
}
