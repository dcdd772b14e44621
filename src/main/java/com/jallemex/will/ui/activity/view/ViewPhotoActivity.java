/*
 * Shows a photo item passed in the launch intent: its title, message and photos in a swipeable
 * pager with a page indicator. onCreate binds the views and reads the item, closing the screen if
 * none arrived. Otherwise it shows a loading indicator and requests the item's details through
 * PhotoDataCallback. bindContent fills the views from model and builds the pager adapter over
 * model.photo, so it needs model to be set first.
 */
package com.jallemex.will.ui.activity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.PagerIndicator.CirclePageIndicator;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.adapter.ImagePagerAdapter;
import com.jallemex.will.ui.widget.viewpager.PhotoViewPager;

public class ViewPhotoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.msg)
    TextView mMsg;

    @BindView(R.id.mViewpager)
    PhotoViewPager mViewpager;

    @BindView(R.id.mIndicator)
    CirclePageIndicator mIndicator;

    private ImagePagerAdapter adapter;

    private WillApi service;

    /**
     * Set from the intent's "data" extra in onCreate and read by bindContent.
     */
    WillModel model;

    private void loadPhotos() {
        service.getMyWillDetail(model.id).enqueue(new PhotoDataCallback(this), getLifecycle());
    }

    /**
     * Each call builds a new adapter, replacing the one the pager held before.
     */
    final void bindContent() {
        mTitle.setText(model.title);
        mMsg.setText(model.msg);

        // Keeps three pages on each side of the current one alive, so swiping among nearby photos
        // does not rebuild them.
        mViewpager.setOffscreenPageLimit(3);
        adapter = new ImagePagerAdapter(this, model.photo, null);
        mViewpager.setAdapter(adapter);
        mIndicator.setViewPager(mViewpager);
    }

    /**
     * Attaches the item as a parcelable extra under "data", the key onCreate reads back.
     */
    public static void intentTo(Context ctx, WillModel model) {
        Intent intent = new Intent(ctx, ViewPhotoActivity.class);
        intent.putExtra("data", model);
        ctx.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_view_photo);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_4e));
        ButterKnife.bind(this);

        service = ServiceLocator.getInstance().createService(WillApi.class);

        model = getIntent().getParcelableExtra("data");
        // With no item the screen closes before any request, so model is never used while null in
        // this flow.
        if (model == null) {
            finish();
            return;
        }

        showLoadingProgress();
        loadPhotos();
    }
}
