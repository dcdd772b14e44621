/*
 * Binds ContactInfoActivity's views from a source view. It fills mContacts, mSubmit and mSave, and
 * puts a ContactInfoClickListener on the add, save and back views so their clicks reach the
 * activity's onClick. unbind reverses this and can run only once.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  private View addView;

  private View saveView;

  private View backView;

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mContacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'mContacts'", RecyclerView.class);
    // One lookup of R.id.add feeds both the mSubmit field and the click listener, so mSubmit is
    // the add view itself.
    view = Utils.findRequiredView(source, R.id.add, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.add, "field 'mSubmit'", TextView.class);
    addView = view;
    // Each view gets its own listener instance. The view is kept in a field so unbind can later
    // detach that listener.
    view.setOnClickListener(new ContactInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new ContactInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new ContactInfoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a second unbind
    // throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContacts = null;
    target.mSubmit = null;
    target.mSave = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at the activity.
    addView.setOnClickListener(null);
    addView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
