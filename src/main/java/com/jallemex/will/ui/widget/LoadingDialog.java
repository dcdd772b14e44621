/*
 * Builds its content in code instead of from a layout: a vertical, centred column with a spinner
 * and, only when tips is non-empty, a line of text below it.
 */
package com.jallemex.will.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and an optional line of text.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String tips) {
        super(context);
        // The no-title feature has to be requested before setContentView, which comes at the end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels; on a screen of density 3 this is 60 px on every side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(tips)) {
            TextView tipsView = new TextView(context);
            tipsView.setText(tips);
            // The text gets half the padding above it, 10 dp, to keep it apart from the spinner.
            tipsView.setPadding(0, padding / 2, 0, 0);
            content.addView(tipsView);
        }
        setContentView(content);
    }
}
