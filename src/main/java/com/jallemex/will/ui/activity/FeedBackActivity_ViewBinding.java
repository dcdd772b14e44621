/*
 * Binds FeedBackActivity's views. It fills mMsgEdit and gives the back and submit views their own
 * click listener classes, each built with this binding and the activity. It keeps those views so
 * unbind can detach the listeners and clear the field.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mMsgEdit = Utils.findRequiredViewAsType(source, R.id.msgEdit, "field 'mMsgEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The back and submit views use separate listener classes, whereas
    // ContactInfoActivity_ViewBinding uses one class for all its clicks.
    view.setOnClickListener(new FeedBackBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new FeedBackSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Nulling target first makes any second unbind throw rather than touch references that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgEdit = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
