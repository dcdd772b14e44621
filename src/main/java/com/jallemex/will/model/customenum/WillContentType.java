/*
 * Enumerates the kinds of published content. Each kind has an int code, and Gson reads and writes
 * it as one of the strings "-1" to "4" through @SerializedName. valueof turns a raw code back into
 * a constant, and getStringValue turns a constant into a localized label through the application
 * context.
 */
package com.jallemex.will.model.customenum;

import com.jallemex.will.R;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.net.model.BaseObject;
import com.google.gson.annotations.SerializedName;

/**
 * 发布内容类别
 */
public enum WillContentType implements BaseObject {

    @SerializedName("-1")
    NONE(-1),

    @SerializedName("1")
    video(1),

    @SerializedName("2")
    audio(2),

    @SerializedName("3")
    photo(3),

    @SerializedName("4")
    txt(4);

    public int value;

    WillContentType(int value) {
        this.value = value;
    }

    /**
     * Codes 1 to 4 map to their constants. -1 and any unknown code, such as 0 or 7, fall to NONE
     * rather than throwing, so callers never get null.
     */
    public static WillContentType valueof(int value){
        switch (value) {
            case 1:
                return video;
            case 2:
                return audio;
            case 3:
                return photo;
            case 4:
                return txt;
            case -1:
            default:
                return NONE;
        }
    }

    /**
     * The kind's name from the kind string resources for values 1 to 4, and values without a case
     * get an empty string.
     */
    public String getStringValue() {
        switch (value) {
            case 1:
                return AppContext.getContext().getString(R.string.kind_video);
            case 2:
                return AppContext.getContext().getString(R.string.kind_voice);
            case 3:
                return AppContext.getContext().getString(R.string.kind_photo);
            case 4:
                return AppContext.getContext().getString(R.string.kind_txt);
            default:
                return "";
        }
    }
}
