/*
 * Binds the single contact text view of a chip to its holder with ButterKnife. unbind nulls that
 * view, and it throws if called a second time.
 */
package com.jallemex.will.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class SelectContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectContactAdapter.ViewHolder target;

  @UiThread
  public SelectContactAdapter$ViewHolder_ViewBinding(SelectContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the contact id is absent or the view is not a TextView.
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mContact = null;
  }
}
