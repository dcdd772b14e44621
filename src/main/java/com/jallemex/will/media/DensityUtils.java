package com.jallemex.will.media;

import com.jallemex.will.app.AppContext;

/**
 * 工具类
 */
public class DensityUtils {


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest; 10dp at density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

}
