/*
 * Assigns AreaSelectActivity's side bar, list and title bar from the source view. It also gives
 * the source view itself a click listener built from this binding and the target. unbind clears
 * those fields and that listener, and throws if it is called a second time.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.SideBar;
import com.jallemex.will.ui.widget.TitleBar;

public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  private View sourceView;

  @UiThread
  public AreaSelectActivity_ViewBinding(AreaSelectActivity target, View source) {
    this.target = target;

    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNHTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mNHTitleBar'", TitleBar.class);
    // The root view is kept only so that unbind can remove its listener.
    sourceView = source;
    source.setOnClickListener(new AreaSelectClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSideBar = null;
    target.mRecyclerView = null;
    target.mNHTitleBar = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
