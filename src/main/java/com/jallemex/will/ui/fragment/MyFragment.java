/*
 * Shows the "my" screen: a login prompt while no user is logged in, and otherwise a pager of two
 * MyWillFragment lists under two custom tabs. setupViews builds the pager and tabs and hands tab
 * styling to MyFragmentTabListener. onResume re-checks login each time the fragment comes back,
 * and the login button opens the login screen. getInstance keeps one shared fragment.
 */
package com.jallemex.will.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallemex.will.R;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.ui.activity.login.LoginActivity;
import com.jallemex.will.ui.widget.NHPagerAdapter;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static MyFragment instance;

    @BindView(R.id.loginLay)
    LinearLayout mLoginLay;
    @BindView(R.id.contentLay)
    LinearLayout mContentLay;
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.point_left)
    TextView mLeftPoint;
    @BindView(R.id.point_right)
    TextView mRightPoint;
    Unbinder unbinder;

    private NHPagerAdapter pagerAdapter;

    public static MyFragment getInstance() {
        if (instance == null) {
            instance = new MyFragment();
        }
        return instance;
    }

    @Override
    protected void setupViews() {
        // Page 0 lists type "0" and page 1 lists type "1"; MyFragmentTabListener relies on these
        // two positions.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new MyWillFragment("0"));
        fragments.add(new MyWillFragment("1"));
        // The pages are added through the child fragment manager, as they live inside this
        // fragment.
        pagerAdapter = new NHPagerAdapter(getChildFragmentManager(), mViewPager, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // Any tabs present after linking to the pager are removed, so only the two custom-view
        // tabs added below remain: left at position 0 and right at position 1.
        mTabLayout.removeAllTabs();
        XTabLayout.Tab tabLeft = mTabLayout.newTab();
        tabLeft.setCustomView(R.layout.layout_tab_left);
        XTabLayout.Tab tabRight = mTabLayout.newTab();
        tabRight.setCustomView(R.layout.layout_tab_right);
        mTabLayout.addTab(tabLeft);
        mTabLayout.addTab(tabRight);
        // The ids leftTxt and rightTxt must exist in the two tab layouts. Otherwise these are null
        // and the listener fails on its first restyle.
        TextView leftTxt = tabLeft.getCustomView().findViewById(R.id.leftTxt);
        TextView rightTxt = tabRight.getCustomView().findViewById(R.id.rightTxt);

        mTabLayout.setOnTabSelectedListener(new MyFragmentTabListener(this, leftTxt, rightTxt));
    }

    @OnClick({R.id.login})
    public void onClick(View v) {
        if (v.getId() == R.id.login) {
            LoginActivity.intentTo(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super, and the bound fields are null from here on.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login made in another screen shows the content on return.
        if (!UserManager.getInstance().isLoggedIn()) {
            mLoginLay.setVisibility(View.VISIBLE);
            mContentLay.setVisibility(View.GONE);
        } else {
            mLoginLay.setVisibility(View.GONE);
            mContentLay.setVisibility(View.VISIBLE);
        }
    }
}
