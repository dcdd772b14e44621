/*
 * Wires the activity's views and click handlers when it is constructed and undoes all of it in
 * unbind. The constructor looks up the title field, the text field and the photo grid by id, then
 * gives the back and submit views listeners that receive both this binding and the target. unbind
 * clears the target's fields and both listeners, and a second call throws because target is
 * already null.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

/**
 * Binds the title and text fields and the photo grid, plus the back and submit clicks.
 */
public class PhotoTxtWillActivity_ViewBinding implements Unbinder {
  private PhotoTxtWillActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public PhotoTxtWillActivity_ViewBinding(final PhotoTxtWillActivity target, View source) {
    this.target = target;

    View view;
    // The layout passed as source must hold all three ids with these view types, since each lookup
    // is a required one.
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mEditTitle'", EditText.class);
    target.mMsgEdit = Utils.findRequiredViewAsType(source, R.id.msgEdit, "field 'mMsgEdit'", EditText.class);
    target.mPhotos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'mPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The clickable views are kept so unbind can take their listeners off again.
    backView = view;
    view.setOnClickListener(new PhotoTxtBackClick(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new PhotoTxtSubmitClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTxtWillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used, so a repeated unbind stops at the check above.
    this.target = null;

    target.mEditTitle = null;
    target.mMsgEdit = null;
    target.mPhotos = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
