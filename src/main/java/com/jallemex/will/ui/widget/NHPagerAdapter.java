package com.jallemex.will.ui.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jallemex.will.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of fragments, one page per fragment of the list, in list order. The pager is the one
 * the adapter is made for; the caller sets the adapter on it.
 */
public class NHPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public NHPagerAdapter(FragmentManager fm, ViewPager viewPager, List<BaseFragment> fragments) {
        // Only the visible page is resumed; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list must not change size without notifying the adapter; a position outside it
        // throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
