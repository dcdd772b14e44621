/*
 * Home screen that shows the user's wills as a gallery-style ViewPager above a four-step progress
 * tracker. It routes a tap on a card to the screen for that will's current step. Views are bound
 * in onCreateView and the pager is configured in initData. Each onResume fetches home data through
 * WillApi into HomeDataCallback, which is given this fragment and its lifecycle. wills and
 * pagerAdapter are package-private fields, so helper classes in this package such as that callback
 * and the pager listeners can reach them.
 */
package com.jallemex.will.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallemex.will.R;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.base.ui.widget.PagerIndicator.CirclePageIndicator;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.activity.PayWillActivity;
import com.jallemex.will.ui.activity.SettingActivity;
import com.jallemex.will.ui.activity.TaskWillActivity;
import com.jallemex.will.ui.activity.edit.SuccessEditActivity;
import com.jallemex.will.ui.activity.login.LoginActivity;
import com.jallemex.will.ui.activity.view.ViewAudioActivity;
import com.jallemex.will.ui.activity.view.ViewPhotoActivity;
import com.jallemex.will.ui.activity.view.ViewTxtActivity;
import com.jallemex.will.ui.activity.view.ViewVideoActivity;
import com.jallemex.will.ui.adapter.WillPagerAdapter;
import com.jallemex.will.ui.widget.viewpager.GalleryTransformer;
import com.jallemex.will.ui.widget.viewpager.SetHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements WillPagerAdapter.WillClickListener {
    /**
     * Cached single instance: after the first call, every caller gets the same fragment, including
     * after its view has been destroyed, and its wills list is kept.
     */
    private static HomeFragment instance = null;
    private WillApi service;

    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.contentView)
    RelativeLayout mContentView;
    @BindView(R.id.mViewpager)
    SetHeightViewPager mViewpager;
    @BindView(R.id.mIndicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.will_title)
    TextView mWillTitle;
    @BindView(R.id.editPoint)
    TextView mEditPoint;
    @BindView(R.id.editTxt)
    TextView mEditTxt;
    @BindView(R.id.editLine)
    TextView mEditLine;
    @BindView(R.id.taskPoint)
    TextView mTaskPoint;
    @BindView(R.id.taskLine)
    TextView mTaskLine;
    @BindView(R.id.taskTxt)
    TextView mTaskTxt;
    @BindView(R.id.payPoint)
    TextView mPayPoint;
    @BindView(R.id.payLine)
    TextView mPayLine;
    @BindView(R.id.payTxt)
    TextView mPayTxt;
    @BindView(R.id.completePoint)
    TextView mCompletePoint;
    @BindView(R.id.completeTxt)
    TextView mCompleteTxt;

    /**
     * The list backing the pager and the tracker. updateProgress indexes into it, so any position
     * passed there must be below its size.
     */
    List<WillModel> wills = new ArrayList<>();
    WillPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created with each view. observeWills uses it in onResume, which always runs after
        // onCreateView.
        service = ServiceLocator.getInstance().createService(WillApi.class);
        return view;
    }

    @Override
    protected void initData() {
        // Keeps three pages on each side of the current one alive, so cards are not rebuilt while
        // swiping among a few wills.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.page_margin));
        mViewpager.setPageTransformer(true, new GalleryTransformer());
        // Touches on the surrounding container go to HomeViewPagerTouchListener, which receives
        // this fragment.
        mContentView.setOnTouchListener(new HomeViewPagerTouchListener(this));
        mViewpager.addOnPageChangeListener(new HomePageChangeListener(this));
        // initData runs once per onActivityCreated, so the dialog appears on first load, not on
        // every fetch made in onResume.
        showDefaultLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the data again on every resume, so the list is reloaded after returning from a
        // will screen.
        observeWills();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after BaseFragment's cleanup. Bound view fields must not be touched again until
        // onCreateView binds a new view.
        unbinder.unbind();
    }

    @OnClick(R.id.setting)
    public void onClick() {
        // Settings need a signed-in user; otherwise the login screen opens instead.
        if (UserManager.getInstance().isLoggedIn()) {
            SettingActivity.intentTo(getContext());
        } else {
            LoginActivity.intentTo(getContext());
        }
    }

    /**
     * Colours a four-step tracker (edit, task, pay, complete) up to the will's current step. NONE
     * is drawn like unstart. Statuses not listed leave the views as they were. position must index
     * wills.
     */
    void updateProgress(int position) {
        WillModel will = wills.get(position);
        mWillTitle.setText(will.title);
        // Each listed status repaints every tracker view it handles, so switching pages never
        // leaves colours from the previous will. Example: unpay highlights the edit line, task
        // point, text and line, and pay point and text with color_82C3FC, while the pay line and
        // complete step stay in the grey set.
        switch (will.status) {
            case NONE:
            case unstart:
                // getContext() is non-null only while attached, and each call in this switch
                // relies on that.
                mEditLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_e0));
                mTaskPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point));
                mTaskTxt.setTextColor(getContext().getResources().getColor(R.color.color_af));
                mTaskLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_e0));
                mPayPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point));
                mPayTxt.setTextColor(getContext().getResources().getColor(R.color.color_af));
                mPayLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_e0));
                mCompletePoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point));
                mCompleteTxt.setTextColor(getContext().getResources().getColor(R.color.color_af));
                break;
            case untask:
                mEditLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mTaskPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point_h));
                mTaskTxt.setTextColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mTaskLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_e0));
                mPayPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point));
                mPayTxt.setTextColor(getContext().getResources().getColor(R.color.color_af));
                mPayLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_e0));
                mCompletePoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point));
                mCompleteTxt.setTextColor(getContext().getResources().getColor(R.color.color_af));
                break;
            case unpay:
                mEditLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mTaskPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point_h));
                mTaskTxt.setTextColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mTaskLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mPayPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point_h));
                mPayTxt.setTextColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mPayLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_e0));
                mCompletePoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point));
                mCompleteTxt.setTextColor(getContext().getResources().getColor(R.color.color_af));
                break;
            case complete:
                mEditLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mTaskPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point_h));
                mTaskTxt.setTextColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mTaskLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mPayPoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point_h));
                mPayTxt.setTextColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mPayLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_82C3FC));
                mCompletePoint.setBackground(getContext().getResources().getDrawable(R.drawable.icon_progress_point_h));
                mCompleteTxt.setTextColor(getContext().getResources().getColor(R.color.color_82C3FC));
                break;
        }
    }

    @Override
    public void onWillClick(WillModel will) {
        // Only unstart, untask, unpay and complete lead anywhere. NONE and any other status do
        // nothing on tap.
        switch (will.status) {
            // Relies on the host being HomeActivity; any other host fails the cast.
            case unstart:
                ((HomeActivity) getActivity()).homePageClick(will);
                break;
            case untask:
                // An untask will with no autograph opens SuccessEditActivity first. One that has
                // an autograph goes straight to TaskWillActivity.
                if (TextUtils.isEmpty(will.autograph)) {
                    SuccessEditActivity.intentTo(getContext(), will);
                } else {
                    TaskWillActivity.intentTo(getContext(), will);
                }
                break;
            case unpay:
                PayWillActivity.intentTo(getContext(), will);
                break;
            case complete:
                // A completed will opens the viewer for its kind. A kind not listed here does
                // nothing.
                switch (will.getKind()) {
                    case txt:
                        ViewTxtActivity.intentTo(getContext(), will);
                        break;
                    case photo:
                        ViewPhotoActivity.intentTo(getContext(), will);
                        break;
                    case audio:
                        ViewAudioActivity.intentTo(getContext(), will);
                        break;
                    case video:
                        ViewVideoActivity.intentTo(getContext(), will);
                        break;
                }
                break;
        }
    }

    private void observeWills() {
        // The subscription is tied to this fragment's lifecycle. HomeDataCallback receives the
        // fragment so it can deliver the result back to it.
        service.getHome().subscribe(new HomeDataCallback(this), getLifecycle());
    }

}
