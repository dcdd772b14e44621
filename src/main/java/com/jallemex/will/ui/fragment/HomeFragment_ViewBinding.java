/*
 * Connects HomeFragment to the views of an inflated layout. The constructor looks up each view by
 * id, stores it in the matching fragment field and gives the settings view a click listener;
 * unbind reverses all of it. The constructor needs a root view that holds every listed id. Unbind
 * may run once per binding, and after it the fragment's view fields are null.
 */
package com.jallemex.will.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.PagerIndicator.CirclePageIndicator;
import com.jallemex.will.ui.widget.viewpager.SetHeightViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where a null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the click listener it set on the settings view.
   */
  private View settingView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class. The quoted text names the field in that error.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", SetHeightViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mEditPoint = Utils.findRequiredViewAsType(source, R.id.editPoint, "field 'mEditPoint'", TextView.class);
    target.mEditLine = Utils.findRequiredViewAsType(source, R.id.editLine, "field 'mEditLine'", TextView.class);
    target.mTaskPoint = Utils.findRequiredViewAsType(source, R.id.taskPoint, "field 'mTaskPoint'", TextView.class);
    target.mTaskLine = Utils.findRequiredViewAsType(source, R.id.taskLine, "field 'mTaskLine'", TextView.class);
    target.mPayPoint = Utils.findRequiredViewAsType(source, R.id.payPoint, "field 'mPayPoint'", TextView.class);
    target.mPayLine = Utils.findRequiredViewAsType(source, R.id.payLine, "field 'mPayLine'", TextView.class);
    target.mCompletePoint = Utils.findRequiredViewAsType(source, R.id.completePoint, "field 'mCompletePoint'", TextView.class);
    target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.editTxt, "field 'mEditTxt'", TextView.class);
    target.mTaskTxt = Utils.findRequiredViewAsType(source, R.id.taskTxt, "field 'mTaskTxt'", TextView.class);
    target.mPayTxt = Utils.findRequiredViewAsType(source, R.id.payTxt, "field 'mPayTxt'", TextView.class);
    target.mCompleteTxt = Utils.findRequiredViewAsType(source, R.id.completeTxt, "field 'mCompleteTxt'", TextView.class);
    target.mWillTitle = Utils.findRequiredViewAsType(source, R.id.will_title, "field 'mWillTitle'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", RelativeLayout.class);
    // Only a plain View is needed here, because the settings view is used for clicks and is not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new HomeSettingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mIndicator = null;
    target.mEditPoint = null;
    target.mEditLine = null;
    target.mTaskPoint = null;
    target.mTaskLine = null;
    target.mPayPoint = null;
    target.mPayLine = null;
    target.mCompletePoint = null;
    target.mEditTxt = null;
    target.mTaskTxt = null;
    target.mPayTxt = null;
    target.mCompleteTxt = null;
    target.mWillTitle = null;
    target.mContentView = null;

    // The listener holds the fragment, so it is removed before the view reference is dropped.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
