/*
 * Ties SettingActivity to its layout and later undoes it. The constructor looks up the two views
 * the activity reads as fields. For each of twelve clickable views it keeps the view and sets a
 * listener that holds this binding and the activity, and a missing or wrongly typed view stops it
 * with an exception. unbind clears the activity's fields, removes each listener and drops each
 * view, and works only once.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener later.
   */
  private View backView;

  private View baseInfoView;

  private View contactInfoView;

  private View bindPhoneView;

  private View bindEmailView;

  private View updatePwdView;

  private View feedbackView;

  private View languageView;

  private View langZhCnView;

  private View langEnView;

  private View langZhHkView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; only the field it is copied into keeps
    // each one.
    View view;
    // Besides finding the view, this checks that it is a TextView; the quoted text names the field
    // in the error message.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.mLanguageLay = Utils.findRequiredViewAsType(source, R.id.language_lay, "field 'mLanguageLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.baseInfo, "method 'onClick'");
    baseInfoView = view;
    view.setOnClickListener(new SettingBaseInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.contactInfo, "method 'onClick'");
    contactInfoView = view;
    view.setOnClickListener(new SettingContactInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bindPhone, "method 'onClick'");
    bindPhoneView = view;
    view.setOnClickListener(new SettingBindPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bindEmail, "method 'onClick'");
    bindEmailView = view;
    view.setOnClickListener(new SettingBindEmailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.updatePwd, "method 'onClick'");
    updatePwdView = view;
    view.setOnClickListener(new SettingUpdatePwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new SettingFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.language, "method 'onClick'");
    languageView = view;
    view.setOnClickListener(new SettingLanguageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lang_zh_cn, "method 'onClick'");
    langZhCnView = view;
    view.setOnClickListener(new SettingLangZhCnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lang_en, "method 'onClick'");
    langEnView = view;
    view.setOnClickListener(new SettingLangEnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lang_zh_hk, "method 'onClick'");
    langZhHkView = view;
    view.setOnClickListener(new SettingLangZhHkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step throws, another unbind is refused.
    this.target = null;

    // The fields set by the constructor are nulled so the activity stops referring to the views
    // after unbind.
    target.mVersion = null;
    target.mLanguageLay = null;

    // Removing the listener stops the view from keeping this binding and the activity reachable;
    // the field is dropped after that.
    backView.setOnClickListener(null);
    backView = null;
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    contactInfoView.setOnClickListener(null);
    contactInfoView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    bindEmailView.setOnClickListener(null);
    bindEmailView = null;
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    langZhCnView.setOnClickListener(null);
    langZhCnView = null;
    langEnView.setOnClickListener(null);
    langEnView = null;
    langZhHkView.setOnClickListener(null);
    langZhHkView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
