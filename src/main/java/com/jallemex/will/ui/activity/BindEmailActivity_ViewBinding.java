/*
 * Attaches BindEmailActivity's three fields and three click listeners from a root view and removes
 * them on unbind. The constructor stores the email and code fields and casts the get-code view to
 * VerifyButton. It adds click listeners to get-code, back and submit, each built with this binding
 * and the activity. unbind throws if it is called a second time.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.VerifyButton;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  private View getCodeView;

  private View backView;

  private View submitView;

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'mEmailEdit'", AppCompatEditText.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'mCodeEdit'", EditText.class);
    // One lookup serves both the VerifyButton field and the click listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", VerifyButton.class);
    getCodeView = view;
    view.setOnClickListener(new BindEmailGetCodeListener(this, target));
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BindEmailBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new BindEmailSubmitListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    // target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEdit = null;
    target.mCodeEdit = null;
    target.mGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
