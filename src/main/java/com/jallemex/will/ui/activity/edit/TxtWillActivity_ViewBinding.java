/*
 * Binds TxtWillActivity to its views. The constructor stores the title field, message field and
 * both size labels in the activity, and routes clicks on back and submit to the activity's onClick
 * through debouncing listeners. unbind clears those fields and listeners and throws if run twice.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class TxtWillActivity_ViewBinding implements Unbinder {
  private TxtWillActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public TxtWillActivity_ViewBinding(final TxtWillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the quoted text names the field.
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mEditTitle'", EditText.class);
    target.mMsgEdit = Utils.findRequiredViewAsType(source, R.id.msgEdit, "field 'mMsgEdit'", EditText.class);
    // The two size labels are bound as fields only and get no click handling.
    target.mMsgSize = Utils.findRequiredViewAsType(source, R.id.msgSize, "field 'mMsgSize'", TextView.class);
    target.mMsgSizeMax = Utils.findRequiredViewAsType(source, R.id.msgSizeMax, "field 'mMsgSizeMax'", TextView.class);
    // Back and submit are kept only in this class, so unbind can remove their listeners.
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
    TxtWillActivity target = this.target;
    // Bindings can be cleared once; a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTitle = null;
    target.mMsgEdit = null;
    target.mMsgSize = null;
    target.mMsgSizeMax = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
