/*
 * Restyles the two tabs of the "my" screen when one is selected. The chosen tab gets the
 * bg_point_4e dot and color_4e text at 16sp, the other gets bg_point_af and color_af at 14sp, and
 * the pager moves to the same page. Selecting a position other than 0 or 1 changes nothing.
 */
package com.jallemex.will.ui.fragment;

import android.util.TypedValue;
import android.widget.TextView;

import com.jallemex.will.R;
import com.androidkun.xtablayout.XTabLayout;

class MyFragmentTabListener implements XTabLayout.OnTabSelectedListener {
    final MyFragment myFragment;
    final TextView leftText;
    final TextView rightText;

    MyFragmentTabListener(MyFragment myFragment, TextView leftText, TextView rightText) {
        this.myFragment = myFragment;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Position 0 is the left tab and 1 is the right, matching the order in which MyFragment
        // adds them.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                myFragment.mLeftPoint.setBackgroundResource(R.drawable.bg_point_4e);
                myFragment.mRightPoint.setBackgroundResource(R.drawable.bg_point_af);
                myFragment.mViewPager.setCurrentItem(0);
                // getContext must be non-null here, so the fragment must be attached when a tab is
                // selected.
                leftText.setTextColor(myFragment.getContext().getResources().getColor(R.color.color_4e));
                rightText.setTextColor(myFragment.getContext().getResources().getColor(R.color.color_af));
                // Sizes are in scaled pixels, so they follow the user's font-size setting; the
                // selected tab is 16 and the other is 14.
                leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 1:
                myFragment.mLeftPoint.setBackgroundResource(R.drawable.bg_point_af);
                myFragment.mRightPoint.setBackgroundResource(R.drawable.bg_point_4e);
                myFragment.mViewPager.setCurrentItem(1);
                leftText.setTextColor(myFragment.getContext().getResources().getColor(R.color.color_af));
                rightText.setTextColor(myFragment.getContext().getResources().getColor(R.color.color_4e));
                leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
        }
    }

    /**
     * Unselection needs no work, since onTabSelected restyles both tabs together.
     */
    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
