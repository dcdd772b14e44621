/*
 * Binds VideoWillActivity to its views. The constructor stores the title field and the video
 * player in the activity, and sends clicks on back and submit to the activity's onClick through
 * debouncing listeners. unbind nulls those fields and removes the listeners, and it can run only
 * once.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.media.SampleCoverVideo;

public class VideoWillActivity_ViewBinding implements Unbinder {
  private VideoWillActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public VideoWillActivity_ViewBinding(final VideoWillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // error.
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mEditTitle'", EditText.class);
    target.mVedioPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVedioPlayer'", SampleCoverVideo.class);
    // Back and submit are held here, not in the activity, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWillActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTitle = null;
    target.mVedioPlayer = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
