/*
 * Binds the four views of a SelectImgsAdapter row into its ViewHolder fields, and sets them back
 * to null on unbind. The constructor looks up each id in the row view and throws if a view is
 * missing or has the wrong type. Unbind may succeed once per binding, and any later call throws.
 */
package com.jallemex.will.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.imageview.WebImageView;

public class SelectImgsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectImgsAdapter.ViewHolder target;

  @UiThread
  public SelectImgsAdapter$ViewHolder_ViewBinding(SelectImgsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImageView'", WebImageView.class);
    target.mDel = Utils.findRequiredViewAsType(source, R.id.del, "field 'mDel'", ImageView.class);
    target.mAddImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'mAddImg'", ImageView.class);
    target.mAddTxt = Utils.findRequiredViewAsType(source, R.id.add_txt, "field 'mAddTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgsAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind fail here rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mDel = null;
    target.mAddImg = null;
    target.mAddTxt = null;
  }
}
