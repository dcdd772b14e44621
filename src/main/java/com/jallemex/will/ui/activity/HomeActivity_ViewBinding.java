/*
 * Binds HomeActivity's views. It fills bottomBarGroup, mEditWill and mSelectKindLay. It gives the
 * edit tab, close and the four kind-choice views each their own click listener class, keeping
 * every view in a field. unbind clears the fields and listeners, and throws IllegalStateException
 * if called again.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View tabEditView;

  private View closeView;

  private View voiceView;

  private View txtView;

  private View photoView;

  private View videoView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.bottomBarGroup = Utils.findRequiredViewAsType(source, R.id.bottomBarGroup, "field 'bottomBarGroup'", RadioGroup.class);
    // R.id.tab_edit is both the mEditWill field and a click target, so one lookup feeds the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tab_edit, "field 'mEditWill' and method 'onClick'");
    target.mEditWill = Utils.castView(view, R.id.tab_edit, "field 'mEditWill'", LinearLayout.class);
    tabEditView = view;
    // Each listener receives both this binding and the activity.
    view.setOnClickListener(new HomeTabEditClickListener(this, target));
    // Every lookup here uses the required variants, so a layout missing any of these ids fails
    // while binding instead of leaving a null field.
    target.mSelectKindLay = Utils.findRequiredViewAsType(source, R.id.selectKindLay, "field 'mSelectKindLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new HomeCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.type_video, "method 'onClick'");
    videoView = view;
    view.setOnClickListener(new HomeVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.type_voice, "method 'onClick'");
    voiceView = view;
    view.setOnClickListener(new HomeVoiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.type_photo, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new HomePhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.type_txt, "method 'onClick'");
    txtView = view;
    view.setOnClickListener(new HomeTxtClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target serves as the bound flag; it is nulled first so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarGroup = null;
    target.mEditWill = null;
    target.mSelectKindLay = null;

    // Each kept view has its listener removed before its reference is dropped, so no view keeps a
    // listener that points at the activity.
    tabEditView.setOnClickListener(null);
    tabEditView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    txtView.setOnClickListener(null);
    txtView = null;
  }
}
