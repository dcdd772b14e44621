package com.jallemex.will.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallemex.will.R;

/**
 * A bar with a back button on its left; the screen decides what the button does. Views declared
 * inside the bar in a layout (e.g. a title) show beside it.
 */
public class TitleBar extends FrameLayout {

    private final TextView leftBtn;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding of 12 dp in pixels: at density 3 it is 36 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        leftBtn = new TextView(context);
        leftBtn.setText(R.string.widget_back);
        leftBtn.setGravity(Gravity.CENTER_VERTICAL);
        leftBtn.setPadding(padding, 0, padding, 0);
        // Added in the constructor, so children inflated from the layout come after it and draw
        // above it.
        addView(leftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
    }

    public void setLeftBtnListener(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }
}
