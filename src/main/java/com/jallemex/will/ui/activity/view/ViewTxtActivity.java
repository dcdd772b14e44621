/*
 * Shows a text item passed in the launch intent. onCreate binds the title and message views and
 * reads the item from the "data" extra, closing the screen if none arrived. Otherwise it shows a
 * loading indicator and requests the item's details through TxtDataCallback. The back button is
 * the only click handled here.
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
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.ui.activity.BaseActivity;

public class ViewTxtActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.msg)
    TextView mMsg;

    private WillApi service;

    /**
     * Set from the intent's "data" extra in onCreate; loadText reads its id.
     */
    WillModel model;

    private void loadText() {
        service.getMyWillDetail(model.id).enqueue(new TxtDataCallback(this), getLifecycle());
    }

    /**
     * Attaches the item as a parcelable extra under "data", the key onCreate reads back.
     */
    public static void intentTo(Context ctx, WillModel model) {
        Intent intent = new Intent(ctx, ViewTxtActivity.class);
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
        setContentView(R.layout.activity_view_txt);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_4e));
        ButterKnife.bind(this);

        service = ServiceLocator.getInstance().createService(WillApi.class);

        model = getIntent().getParcelableExtra("data");
        // A missing item closes the screen before any request is sent.
        if (model == null) {
            finish();
            return;
        }

        showLoadingProgress();
        loadText();
    }
}
