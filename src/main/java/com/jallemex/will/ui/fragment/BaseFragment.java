/*
 * Base for fragments that adds lifecycle hooks, page analytics and loading-dialog helpers.
 * Subclasses override setupViews, called from onViewCreated, and initData, called later from
 * onActivityCreated. They can also override onShown, called each time the fragment is unhidden.
 * Loading helpers reach the host only when it is a BaseActivity and this fragment is added.
 */
package com.jallemex.will.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jallemex.will.ui.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class BaseFragment extends Fragment implements View.OnTouchListener {
    /**
     * Emptied in onDestroyView, so entries do not outlive the fragment's view.
     */
    protected HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment.
     */
    protected Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
        // The subclass's views are bound by now, in onCreateView.
        setupViews();
    }

    protected void setupViews() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onViewCreated, so initData sees views already bound and
        // prepared by setupViews.
        initData();
    }

    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragments.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end calls pair up across onResume and onPause. Every subclass reports
        // under the same page name unless it overrides these.
        MobclickAgent.onPageEnd("BaseFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BaseFragment");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the root view, so taps on empty areas do not
        // reach views underneath.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only for show/hide transactions, so onShown is not called on first
        // display.
        if (!hidden) {
            onShown();
        }
    }

    protected void onShown() {

    }

    public void showLoading(String msg, boolean imagePanel, DialogInterface.OnCancelListener listener) {
        // Returns early if the activity is finishing or the fragment is not added. A null activity
        // passes the first test, but isAdded then returns false.
        if ((getActivity() != null && getActivity().isFinishing()) || !isAdded()) {
            return;
        }

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress(msg, imagePanel, listener);
        }
    }

    public void hideLoading() {
        // Does nothing unless the host is a BaseActivity and this fragment is still added.
        if (getActivity() != null && getActivity() instanceof BaseActivity && isAdded()) {
            ((BaseActivity) getActivity()).hideLoadingProgress();
        }
    }

    public void showDefaultLoading() {
        // Empty message with the image panel shown and no cancel listener.
        showLoading("", true, null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
