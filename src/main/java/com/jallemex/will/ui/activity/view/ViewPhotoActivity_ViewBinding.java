/*
 * Connects the photo screen's layout to its fields and its back click. The constructor looks up
 * the title, message, pager and indicator, and gives the back view a listener that routes to the
 * activity's onClick. unbind clears those fields and the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.PagerIndicator.CirclePageIndicator;
import com.jallemex.will.ui.widget.viewpager.PhotoViewPager;

public class ViewPhotoActivity_ViewBinding implements Unbinder {

    private ViewPhotoActivity target;

    private View backView;

    @UiThread
    public ViewPhotoActivity_ViewBinding(final ViewPhotoActivity target, View source) {
        this.target = target;

        // Each required lookup fails if the view is missing or of another type; the quoted text
        // names the field in that failure.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", PhotoViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", CirclePageIndicator.class);
        View view;
        // The back view has no field; it is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new PhotoBackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call fails the check above.
        this.target = null;

        target.mTitle = null;
        target.mMsg = null;
        target.mViewpager = null;
        target.mIndicator = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
