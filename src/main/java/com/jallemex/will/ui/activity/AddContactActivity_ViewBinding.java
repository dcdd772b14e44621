/*
 * Connects AddContactActivity's fields to views found in a source view, and attaches click
 * listeners to the sex, age, back and save views. unbind reverses both. Every lookup is required,
 * so a missing or wrongly typed view fails during construction rather than later. The four
 * clickable views are kept in fields only so that unbind can detach their listeners.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View sexEditView;

  private View ageEditView;

  private View backView;

  private View saveView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    this.target = target;

    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", AppCompatEditText.class);
    // One view fills mSexEdit and also receives a listener built from this binding and the target.
    // The message names both uses for the error raised when the view is absent.
    View view = Utils.findRequiredView(source, R.id.sexEdit, "field 'mSexEdit' and method 'onClick'");
    target.mSexEdit = Utils.castView(view, R.id.sexEdit, "field 'mSexEdit'", TextView.class);
    sexEditView = view;
    view.setOnClickListener(new AddContactSexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ageEdit, "field 'mAgeEdit' and method 'onClick'");
    target.mAgeEdit = Utils.castView(view, R.id.ageEdit, "field 'mAgeEdit'", TextView.class);
    ageEditView = view;
    view.setOnClickListener(new AddContactAgeClickListener(this, target));
    target.mWechatEdit = Utils.findRequiredViewAsType(source, R.id.wechatEdit, "field 'mWechatEdit'", AppCompatEditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSetUrgent = Utils.findRequiredViewAsType(source, R.id.setUrgent, "field 'mSetUrgent'", CheckBox.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'mEmailEdit'", AppCompatEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new AddContactBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new AddContactSaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // unbind works once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdit = null;
    target.mSexEdit = null;
    target.mAgeEdit = null;
    target.mWechatEdit = null;
    target.mTitle = null;
    target.mSetUrgent = null;
    target.mEmailEdit = null;
    target.mPhoneEdit = null;

    // Listeners are removed so that the views stop holding the binding and the activity once
    // unbinding is done.
    sexEditView.setOnClickListener(null);
    sexEditView = null;
    ageEditView.setOnClickListener(null);
    ageEditView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
