/*
 * Connects the text screen's layout to its title and message fields and its back click. The
 * constructor looks up the views and routes back-view clicks to the activity's onClick. unbind
 * clears the fields and the listener, and a second unbind throws IllegalStateException.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class ViewTxtActivity_ViewBinding implements Unbinder {

    private ViewTxtActivity target;

    private View backView;

    @UiThread
    public ViewTxtActivity_ViewBinding(final ViewTxtActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
        View view;
        // The back view has no field; it is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new TxtBackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewTxtActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated call fail the check above.
        this.target = null;

        target.mTitle = null;
        target.mMsg = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
