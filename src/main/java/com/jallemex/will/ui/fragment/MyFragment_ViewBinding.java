/*
 * Connects MyFragment to an inflated layout. Each field is looked up by id, and the login view
 * gets a listener that calls the fragment's onClick. unbind clears those fields and the listener,
 * and may run only once.
 */
package com.jallemex.will.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.androidkun.xtablayout.XTabLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private MyFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View loginView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, so the layout and
    // these fields must stay in step.
    target.mLoginLay = Utils.findRequiredViewAsType(source, R.id.loginLay, "field 'mLoginLay'", LinearLayout.class);
    target.mContentLay = Utils.findRequiredViewAsType(source, R.id.contentLay, "field 'mContentLay'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLeftPoint = Utils.findRequiredViewAsType(source, R.id.point_left, "field 'mLeftPoint'", TextView.class);
    target.mRightPoint = Utils.findRequiredViewAsType(source, R.id.point_right, "field 'mRightPoint'", TextView.class);
    // Throws if the layout has no view with the id login.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new MyLoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginLay = null;
    target.mContentLay = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLeftPoint = null;
    target.mRightPoint = null;

    // Detaching the listener drops the view's path to the fragment held by that listener.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
