/*
 * Forwards clicks on the home settings view to HomeFragment.onClick. DebouncingOnClickListener
 * drops clicks that come too soon after an earlier one.
 */
package com.jallemex.will.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSettingClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  HomeSettingClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick();
  }
}
