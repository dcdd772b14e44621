package com.jallemex.will.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Place of the letter index bar beside a list; the screens only hide it.
 */
public class SideBar extends View {

    /**
     * Adds nothing to View; only its background, if any, is drawn.
     */
    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
