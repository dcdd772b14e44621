package com.jallemex.will.ui.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the progress tracker of the will whose card is selected in the home pager.
 */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {

  final HomeFragment homeFragment;

  HomePageChangeListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The neighbouring cards are drawn outside the pager, so their container is redrawn too.
    homeFragment.mContentView.invalidate();
  }

  /**
   * ViewPager does not report the page shown at setup, so this runs only when the selection
   * changes.
   */
  @Override
  public void onPageSelected(int position) {
    homeFragment.updateProgress(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
