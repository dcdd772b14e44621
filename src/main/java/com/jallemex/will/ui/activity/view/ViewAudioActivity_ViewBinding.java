/*
 * Connects the audio screen's layout to its fields and clicks. The constructor looks up the seek
 * bar, both time labels and the control image. It also puts click listeners on the control image
 * and the back view, which route to the activity's onClick. unbind reverses all of this and may
 * run only once; a second call throws IllegalStateException.
 */
package com.jallemex.will.ui.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class ViewAudioActivity_ViewBinding implements Unbinder {

    private ViewAudioActivity target;

    private View controlView;

    private View backView;

    @UiThread
    public ViewAudioActivity_ViewBinding(final ViewAudioActivity target, View source) {
        this.target = target;

        // Each required lookup fails if the view is missing or of another type; the quoted text
        // names the field in that failure.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", AppCompatSeekBar.class);
        target.mTimePlayed = Utils.findRequiredViewAsType(source, R.id.time_played, "field 'mTimePlayed'", TextView.class);
        target.mTimeTotal = Utils.findRequiredViewAsType(source, R.id.time_total, "field 'mTimeTotal'", TextView.class);
        View view;
        // The control image is looked up once and serves as both a field and a click target, so it
        // is kept in controlView for unbind.
        view = Utils.findRequiredView(source, R.id.controlImg, "field 'mControlImg' and method 'onClick'");
        target.mControlImg = Utils.castView(view, R.id.controlImg, "field 'mControlImg'", ImageView.class);
        controlView = view;
        view.setOnClickListener(new AudioControlClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new AudioBackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewAudioActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call fails the check above.
        this.target = null;

        target.mProgressBar = null;
        target.mTimePlayed = null;
        target.mTimeTotal = null;
        target.mControlImg = null;

        // Listeners are removed so the views no longer reach the activity through this binding.
        controlView.setOnClickListener(null);
        controlView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
