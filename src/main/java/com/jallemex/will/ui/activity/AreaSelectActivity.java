/*
 * Shows a vertical list of country codes fetched with CommonApi.getCountryList, with a loading
 * dialog while the request runs and AreaSelectCallback handling the result. onCreate sets up the
 * title bar, the list and its adapter before the request is started. Item taps and the title bar's
 * left button go to listener objects that each hold this activity.
 */
package com.jallemex.will.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.api.CommonApi;
import com.jallemex.will.model.CountryCode;
import com.jallemex.will.ui.adapter.AreaSelectAdapter;
import com.jallemex.will.ui.widget.SideBar;
import com.jallemex.will.ui.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectActivity extends BaseActivity {
    @BindView(R.id.sideBar)
    SideBar mSideBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar mNHTitleBar;

    AreaSelectAdapter areaAdapter;
    List<CountryCode> countryCodes;

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, AreaSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which would otherwise apply BaseActivity's status bar
        // styling. The white status bar set below takes its place.
        skipStatusBarStyling();
        setContentView(R.layout.activity_area_select);

        StatusBarUtil.setColor(this, Color.WHITE);

        ButterKnife.bind(this);
        showLoadingProgress();
        setupViews();
        loadCountryCodes();
    }

    private void loadCountryCodes() {
        // onCreate has already shown the dialog, so while it is still showing this call has no
        // effect.
        showLoadingProgress();
        ServiceLocator.getInstance().createService(CommonApi.class).getCountryList().enqueue(new AreaSelectCallback(this));
    }

    private void setupViews() {
        mNHTitleBar.setLeftBtnListener(new AreaSelectFinishListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The side index stays hidden and only the list is shown.
        mSideBar.setVisibility(View.GONE);
        areaAdapter = new AreaSelectAdapter();
        countryCodes = new ArrayList<>();
        mRecyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new AreaSelectItemClickListener(this));
    }

    @OnClick
    public void onClick(View view) {
    }
}
