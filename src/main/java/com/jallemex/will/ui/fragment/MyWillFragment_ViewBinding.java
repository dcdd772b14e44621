/*
 * Connects MyWillFragment to an inflated layout by looking up the list, the load-more container
 * and the pull-to-refresh layout by id. unbind sets them back to null and may run only once.
 */
package com.jallemex.will.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.ptr.loadmore.LoadMoreRecyclerViewContainer;
import com.jallemex.will.ui.widget.ptr.SPtrFrameLayout;

public class MyWillFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private MyWillFragment target;

  @UiThread
  public MyWillFragment_ViewBinding(MyWillFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mLayoutLoadmore = Utils.findRequiredViewAsType(source, R.id.layout_loadmore, "field 'mLayoutLoadmore'", LoadMoreRecyclerViewContainer.class);
    target.mLayoutPtr = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'mLayoutPtr'", SPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLayoutLoadmore = null;
    target.mLayoutPtr = null;
  }
}
