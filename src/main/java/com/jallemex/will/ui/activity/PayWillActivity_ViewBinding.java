/*
 * Wires PayWillActivity's back, WeChat and Alipay views to listeners that forward to its onClick,
 * and in unbind removes them again.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;

public class PayWillActivity_ViewBinding implements Unbinder {
  private PayWillActivity target;

  private View backView;

  private View payWechatView;

  private View payAlipayView;

  @UiThread
  public PayWillActivity_ViewBinding(final PayWillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new PayWillBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pay_wechat, "method 'onClick'");
    payWechatView = view;
    view.setOnClickListener(new PayWillWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pay_alipay, "method 'onClick'");
    payAlipayView = view;
    view.setOnClickListener(new PayWillAlipayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWillActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners and nulling the fields drops every reference from the views back to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    payWechatView.setOnClickListener(null);
    payWechatView = null;
    payAlipayView.setOnClickListener(null);
    payAlipayView = null;
  }
}
