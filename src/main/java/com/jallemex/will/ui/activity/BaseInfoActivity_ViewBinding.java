/*
 * Connects BaseInfoActivity's fields and click handlers to the views under a given root view, and
 * undoes that link on unbind. The constructor looks up each id, casts the view to the field's type
 * and stores it on the activity. The six clickable views are also kept here so that unbind can
 * detach their listeners. Each listener is built with this binding and the activity. unbind may
 * run only once; it clears the activity's fields and the stored views.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call sees null and throws.
   */
  private BaseInfoActivity target;

  private View sexView;

  private View ageView;

  private View incomeView;

  private View backView;

  private View saveView;

  private View selectCityView;

  @UiThread
  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception when the layout lacks the id or the view has another
    // type, and the quoted text names the field in that message.
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", AppCompatEditText.class);
    // The sex, age and income views are both fields and click targets, so one lookup feeds both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.sexEdit, "field 'mSexEdit' and method 'onClick'");
    target.mSexEdit = Utils.castView(view, R.id.sexEdit, "field 'mSexEdit'", TextView.class);
    sexView = view;
    view.setOnClickListener(new BaseInfoSexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ageEdit, "field 'mAgeEdit' and method 'onClick'");
    target.mAgeEdit = Utils.castView(view, R.id.ageEdit, "field 'mAgeEdit'", TextView.class);
    ageView = view;
    view.setOnClickListener(new BaseInfoAgeClickListener(this, target));
    target.mCityEdit = Utils.findRequiredViewAsType(source, R.id.cityEdit, "field 'mCityEdit'", TextView.class);
    target.mProvinceEdit = Utils.findRequiredViewAsType(source, R.id.provinceEdit, "field 'mProvinceEdit'", TextView.class);
    target.mAreaEdit = Utils.findRequiredViewAsType(source, R.id.areaEdit, "field 'mAreaEdit'", TextView.class);
    target.mIndustryEdit = Utils.findRequiredViewAsType(source, R.id.industryEdit, "field 'mIndustryEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.incomeEdit, "field 'mIncomeEdit' and method 'onClick'");
    target.mIncomeEdit = Utils.castView(view, R.id.incomeEdit, "field 'mIncomeEdit'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new BaseInfoIncomeClickListener(this, target));
    target.mWechatEdit = Utils.findRequiredViewAsType(source, R.id.wechatEdit, "field 'mWechatEdit'", AppCompatEditText.class);
    target.mQqEdit = Utils.findRequiredViewAsType(source, R.id.qqEdit, "field 'mQqEdit'", AppCompatEditText.class);
    // Back, save and select-city have no field, only a click listener, so only the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BaseInfoBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new BaseInfoSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.selectCity, "method 'onClick'");
    selectCityView = view;
    view.setOnClickListener(new BaseInfoSelectCityClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoActivity target = this.target;
    // Blocks a second unbind: target is cleared before anything else, so any repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdit = null;
    target.mSexEdit = null;
    target.mAgeEdit = null;
    target.mCityEdit = null;
    target.mProvinceEdit = null;
    target.mAreaEdit = null;
    target.mIndustryEdit = null;
    target.mIncomeEdit = null;
    target.mWechatEdit = null;
    target.mQqEdit = null;

    // Detaching the listeners removes the views' references to listener objects that hold the
    // activity.
    sexView.setOnClickListener(null);
    sexView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
  }
}
