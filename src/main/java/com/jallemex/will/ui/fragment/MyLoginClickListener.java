/*
 * Sends clicks on the login view to MyFragment.onClick along with the clicked view, whose id that
 * method checks. DebouncingOnClickListener drops clicks that come too soon after an earlier one.
 */
package com.jallemex.will.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyLoginClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyLoginClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
