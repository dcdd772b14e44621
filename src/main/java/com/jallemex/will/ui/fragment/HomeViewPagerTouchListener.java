/*
 * Passes every touch on the view it is set on to HomeFragment's pager, so swipes on that view move
 * the pages. onTouch returns whether the pager handled the event.
 */
package com.jallemex.will.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class HomeViewPagerTouchListener implements View.OnTouchListener {

  final HomeFragment homeFragment;

  HomeViewPagerTouchListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return homeFragment.mViewpager.dispatchTouchEvent(event);
  }
}
