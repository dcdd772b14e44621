/*
 * Click handler for one pager page. At click time it reads the adapter's list at its stored
 * position and passes that will to the adapter's listener. It does nothing if no listener is set.
 */
package com.jallemex.will.ui.adapter;

import android.view.View;

import com.jallemex.will.model.WillModel;

class WillPageClickListener implements View.OnClickListener {
    final WillPagerAdapter pagerAdapter;
    final int position;

    WillPageClickListener(WillPagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (pagerAdapter.clickListener != null) {
            pagerAdapter.clickListener.onWillClick(pagerAdapter.wills.get(position));
        }
    }

}
