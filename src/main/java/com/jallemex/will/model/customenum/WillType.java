/*
 * Enumerates who a will is addressed to, each keyed by an int code that Gson maps from the strings
 * "-1" to "5". valueof turns a raw code into a constant, and getStringValue gives a localized
 * label through the application context, so both follow the codes 1 to 5.
 */
package com.jallemex.will.model.customenum;

import com.jallemex.will.R;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.net.model.BaseObject;
import com.google.gson.annotations.SerializedName;

/**
 * 遗言类别
 */
public enum WillType implements BaseObject {
     /*
     * 1：朋友
     * 2：家人
     * 3：自己
     * 4：她/他
     * 5：其他
     * */

    @SerializedName("-1")
    NONE(-1),

    @SerializedName("1")
    friend(1),

    @SerializedName("2")
    family(2),

    @SerializedName("3")
    own(3),

    @SerializedName("4")
    she(4),

    @SerializedName("5")
    others(5);

    public int value;

    private WillType(int value) {
        this.value = value;
    }

    /**
     * Codes 1 to 5 map to their constants; -1 and any other code fall to NONE.
     */
    public static WillType valueof(int value){
        switch (value) {
            case 1:
                return friend;
            case 2:
                return family;
            case 3:
                return own;
            case 4:
                return she;
            case 5:
                return others;
            case -1:
            default:
                return NONE;
        }
    }

    /**
     * Needs AppContext to hold a context; NONE has value -1 and gets an empty string.
     */
    public String getStringValue() {
        switch (value) {
            case 1:
                return AppContext.getContext().getString(R.string.will_type_friend);
            case 2:
                return AppContext.getContext().getString(R.string.will_type_family);
            case 3:
                return AppContext.getContext().getString(R.string.will_type_own);
            case 4:
                return AppContext.getContext().getString(R.string.will_type_she);
            case 5:
                return AppContext.getContext().getString(R.string.will_type_others);
            default:
                return "";
        }
    }
}
