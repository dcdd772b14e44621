/*
 * Binds the views of a contact row to its holder with ButterKnife. The constructor finds seven
 * views by id and stores them in the holder's fields, and unbind sets those fields back to null. A
 * missing id, or a view of another class, makes the constructor throw. Each binding can be unbound
 * only once, and a second call throws.
 */
package com.jallemex.will.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ViewHolder target;

  @UiThread
  public ContactAdapter$ViewHolder_ViewBinding(ContactAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name labels that error.
    target.mIsSelect = Utils.findRequiredViewAsType(source, R.id.isSelect, "field 'mIsSelect'", ImageView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEdittwo = Utils.findRequiredViewAsType(source, R.id.edittwo, "field 'mEdittwo'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mUrgentLay = Utils.findRequiredViewAsType(source, R.id.urgentLay, "field 'mUrgentLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind stop at the null check above.
    this.target = null;

    target.mIsSelect = null;
    target.mLogo = null;
    target.mName = null;
    target.mEdittwo = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mUrgentLay = null;
  }
}
