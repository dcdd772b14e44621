/*
 * Debounced click listener for the get-code button; doClick forwards the view to
 * FindPwdActivity.onClick, and the binding field is stored but never read here.
 */
package com.jallemex.will.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdGetCodeClickListener extends DebouncingOnClickListener{

    final FindPwdActivity_ViewBinding binding;
    final FindPwdActivity activity;

    FindPwdGetCodeClickListener(FindPwdActivity_ViewBinding binding, FindPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
