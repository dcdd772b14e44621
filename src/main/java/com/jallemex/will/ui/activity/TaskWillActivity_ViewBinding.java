/*
 * Ties TaskWillActivity to its layout and later undoes it. The constructor fills eight view
 * fields. For five clickable views it keeps the view and sets a listener holding this binding and
 * the activity, and a missing or wrongly typed view stops it with an exception. unbind clears the
 * fields, removes the listeners and drops the views, and works only once.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class TaskWillActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second call is caught.
   */
  private TaskWillActivity target;

  /**
   * Kept only so unbind can take each listener off again.
   */
  private View backView;

  private View endTimeView;

  private View addContactView;

  private View saveContactView;

  private View submitView;

  /**
   * endTime is both a field and a click target.
   */
  @UiThread
  public TaskWillActivity_ViewBinding(final TaskWillActivity target, View source) {
    this.target = target;

    View view;
    target.mContacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'mContacts'", RecyclerView.class);
    target.mEndTitle = Utils.findRequiredViewAsType(source, R.id.endTitle, "field 'mEndTitle'", EditText.class);
    target.mService = Utils.findRequiredViewAsType(source, R.id.service, "field 'mService'", TextView.class);
    target.mAddContactLay = Utils.findRequiredViewAsType(source, R.id.add_contact_lay, "field 'mAddContactLay'", LinearLayout.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", EditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'mEmailEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new TaskWillBackClickListener(this, target));
    // The view is found once for both uses, and the text names both so that an error points at
    // each.
    view = Utils.findRequiredView(source, R.id.endTime, "field 'mEndTime' and method 'onClick'");
    // castView checks the type of the view already found instead of looking it up again.
    target.mEndTime = Utils.castView(view, R.id.endTime, "field 'mEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new TaskWillEndTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.addContact, "method 'onClick'");
    addContactView = view;
    view.setOnClickListener(new TaskWillAddContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.saveContact, "method 'onClick'");
    saveContactView = view;
    view.setOnClickListener(new TaskWillSaveContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new TaskWillSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a step that fails later cannot allow a second unbind.
    this.target = null;

    target.mContacts = null;
    // mEndTime is nulled along with the other fields even though it was set among the click
    // targets.
    target.mEndTime = null;
    target.mEndTitle = null;
    target.mService = null;
    target.mAddContactLay = null;
    target.mNameEdit = null;
    target.mEmailEdit = null;
    target.mPhoneEdit = null;

    backView.setOnClickListener(null);
    backView = null;
    // endTimeView and mEndTime are the same view; removing the listener stops it from referring to
    // the binding and the activity.
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
    saveContactView.setOnClickListener(null);
    saveContactView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
