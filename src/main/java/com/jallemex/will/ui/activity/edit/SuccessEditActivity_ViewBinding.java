/*
 * Binds SuccessEditActivity to its views. The auth image is both stored in a field and given a
 * click listener, while back and submit only get listeners. All three listeners forward to the
 * activity's onClick through a debouncing wrapper. unbind clears the fields and listeners and may
 * run only once.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class SuccessEditActivity_ViewBinding implements Unbinder {
  private SuccessEditActivity target;

  /**
   * These references exist so unbind can detach listeners from views the activity does not hold
   * itself.
   */
  private View authView;

  private View backView;

  private View submitView;

  @UiThread
  public SuccessEditActivity_ViewBinding(final SuccessEditActivity target, View source) {
    this.target = target;

    View view;
    // The auth view is fetched once and used for both the field and the listener, so the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.auth, "field 'auth' and method 'onClick'");
    // castView throws if the view found under this id is not an ImageView.
    target.auth = Utils.castView(view, R.id.auth, "field 'auth'", ImageView.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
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
    SuccessEditActivity target = this.target;
    // A second unbind fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth = null;
    target.mTime = null;

    // Listeners are removed through the kept references, because the activity's own fields do not
    // cover back and submit.
    authView.setOnClickListener(null);
    authView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
