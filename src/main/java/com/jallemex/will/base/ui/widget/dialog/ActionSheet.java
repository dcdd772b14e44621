package com.jallemex.will.base.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jallemex.will.R;

/**
 * Dialogs of the app: a list of choices sliding in at the bottom, and a message with one or two
 * buttons.
 */
public class ActionSheet {

    /**
     * Shows the items at the bottom of the screen; a tap on an item reports it to the listener
     * and closes the sheet, the cancel row only closes it.
     */
    public static Dialog show(Context context, String title, String[] items, final AdapterView.OnItemClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // There is no title row for a null or empty title.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, padding, padding, padding);
            content.addView(titleView);
        }
        ListView list = new ListView(context);
        // items must not be null.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet closes first, then the listener gets the list's own parent, view,
                // position and id.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        content.addView(list);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // The transparent window background hides the dialog's default frame, so only the white
        // content shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity, full width and wrapped height make it a sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog is shown here and returned so the caller can dismiss it.
        dialog.show();
        return dialog;
    }

    /** A message with one button; a null listener just closes the dialog. */
    public static Dialog showSingleButton(Context context, String title, String message, String button,
                                          DialogInterface.OnClickListener listener) {
        // show() builds the dialog, shows it and returns it. A button tap closes it after calling
        // the listener.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show();
    }

    /** A message with a left and a right button; a null listener just closes the dialog. */
    public static Dialog showTwoButtons(Context context, String title, String message,
                                        String leftButton, DialogInterface.OnClickListener leftListener,
                                        String rightButton, DialogInterface.OnClickListener rightListener) {
        // Left maps to the negative button and right to the positive one. Where the platform draws
        // them depends on its theme.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(leftButton, leftListener)
                .setPositiveButton(rightButton, rightListener)
                .show();
    }
}
