package com.jallemex.will.app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar and picks dark or light status bar icons.
 */
public class StatusBarUtil {

    /** Sets the colour and picks the icons that stay readable on it: dark on light colours. */
    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
        // This is luma with weights 0.299/0.587/0.114 on 0..255, and above 160 counts as light.
        // White gives 255 and gets dark icons. A fully transparent colour always gets light icons.
        boolean light = Color.alpha(color) > 0
                && (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) > 160;
        setStatusBarMode(activity, light);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour, and the bar background must be drawn by
        // the window for setStatusBarColor to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** darkIcons true: dark status bar icons, for a light status bar. */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is changed; the other visibility flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
