/*
 * Binds UpdatePwdActivity's two password fields and the listeners for its back and submit buttons;
 * unbind clears the fields, removes both listeners and may run only once.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call is caught.
   */
  private UpdatePwdActivity target;

  /**
   * Held only so unbind can remove the listeners.
   */
  private View backView;

  private View submitView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each view must exist and be an AppCompatEditText, or binding stops with an exception.
    target.mOldPwdEdit = Utils.findRequiredViewAsType(source, R.id.oldPwdEdit, "field 'mOldPwdEdit'", AppCompatEditText.class);
    target.mNewPwdEdit = Utils.findRequiredViewAsType(source, R.id.newPwdEdit, "field 'mNewPwdEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new UpdatePwdBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new UpdatePwdSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails, further unbind calls are refused.
    this.target = null;

    target.mOldPwdEdit = null;
    target.mNewPwdEdit = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
