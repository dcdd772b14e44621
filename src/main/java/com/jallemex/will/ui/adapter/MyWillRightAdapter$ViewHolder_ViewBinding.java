/*
 * Binds the views of a will row in the alternate layout to its holder with ButterKnife. The
 * constructor finds eight views by id and stores them in the holder, and unbind sets them back to
 * null. A missing id, or a view of the wrong class, makes the constructor throw. unbind may run
 * only once per binding, and a second call throws.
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

public class MyWillRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWillRightAdapter.ViewHolder target;

  @UiThread
  public MyWillRightAdapter$ViewHolder_ViewBinding(MyWillRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error that a failed lookup throws.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", TextView.class);
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'mTimeStart'", TextView.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'mTimeEnd'", TextView.class);
    target.mImgSub = Utils.findRequiredViewAsType(source, R.id.imgSub, "field 'mImgSub'", WebImageView.class);
    // imgType is looked up as a WebImageView, like imgSub.
    target.mImgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'mImgType'", WebImageView.class);
    target.mDel = Utils.findRequiredViewAsType(source, R.id.del, "field 'mDel'", ImageView.class);
    target.mImgTypePoint = Utils.findRequiredViewAsType(source, R.id.imgTypePoint, "field 'mImgTypePoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWillRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mEdit = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mImgSub = null;
    target.mImgType = null;
    target.mDel = null;
    target.mImgTypePoint = null;
  }
}
