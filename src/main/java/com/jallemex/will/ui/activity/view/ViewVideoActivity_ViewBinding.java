/*
 * Binds the video screen's views: the constructor looks up the player view and the back view in
 * the given root and attaches a debounced click listener to the back view, and unbind reverses
 * this exactly once.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.media.SampleCoverVideo;

public class ViewVideoActivity_ViewBinding implements Unbinder {
    private ViewVideoActivity target;
    private View backView;

    @UiThread
    public ViewVideoActivity_ViewBinding(ViewVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the
        // string names the field in that error message.
        target.mVedioPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVedioPlayer'", SampleCoverVideo.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new VideoBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewVideoActivity target = this.target;
        // A second unbind call throws, because target is nulled during the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVedioPlayer = null;

        // Removing the listener drops its references to this binding and to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
