/*
 * Builds everything in code: a centred title, a scrolling message and a row of two equal-width
 * buttons. The dialog can't be cancelled, so the user has to press one of the buttons. Both
 * buttons dismiss the dialog first. Disagree then finishes the context when it is an Activity;
 * agree then calls the listener if one is set.
 */
package com.jallemex.will.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jallemex.will.R;

/**
 * Asks the user to accept the privacy terms before the app goes on. Agreeing tells the listener;
 * disagreeing closes the screen that asked.
 */
public class PrivateDialog extends Dialog {

    /**
     * Called by the agree button after the dialog has been dismissed.
     */
    public interface AgreeListener {
        void onAgree();
    }

    /**
     * Read at click time, so it may be set any time before the user agrees; while null, agreeing
     * only closes the dialog.
     */
    private AgreeListener listener;

    public PrivateDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without this, back or a touch outside would close the dialog with neither choice made.
        setCancelable(false);
        // 16 dp in pixels, reused for every padding in the dialog.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(R.string.widget_private_title);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        // The message sits in a ScrollView so long terms can scroll inside the dialog.
        ScrollView scroll = new ScrollView(context);
        TextView message = new TextView(context);
        message.setText(R.string.widget_private_message);
        message.setPadding(0, padding, 0, padding);
        scroll.addView(message);
        content.addView(scroll);

        LinearLayout buttons = new LinearLayout(context);
        TextView disagree = new TextView(context);
        disagree.setText(R.string.widget_private_disagree);
        disagree.setGravity(Gravity.CENTER);
        disagree.setTextColor(0xFF8A8A8A);
        disagree.setPadding(padding, padding, padding, padding);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With a context that is not an Activity, only the dialog closes.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        TextView agree = new TextView(context);
        agree.setText(R.string.widget_private_agree);
        agree.setGravity(Gravity.CENTER);
        agree.setTextColor(0xFF2B3D56);
        agree.setPadding(padding, padding, padding, padding);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        // A width of 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(disagree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
    }

    /**
     * Replaces any earlier listener; passing null makes agreeing a plain dismiss.
     */
    public void setListener(AgreeListener listener) {
        this.listener = listener;
    }
}
