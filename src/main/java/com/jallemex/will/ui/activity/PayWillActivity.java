/*
 * Pays for a will passed in through the intent: intentTo packs the WillModel as the "data" extra
 * and onCreate reads it back. Each pay button sends payWill with the will's id and a pay-type
 * code. The reply goes to PayWillResultCallback, tied to this activity's lifecycle.
 */
package com.jallemex.will.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.model.WillModel;

/**
 * Pays for a will that has its recipients: the pressed button picks the pay type.
 */
public class PayWillActivity extends BaseActivity {

    /**
     * pay_type values sent to payWill.
     */
    static final String PAY_TYPE_WECHAT = "1";
    static final String PAY_TYPE_ALIPAY = "2";

    WillModel willModel;
    private WillApi api;

    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, PayWillActivity.class);
        // The model travels as a Parcelable, so onCreate must read the same "data" key with
        // getParcelableExtra.
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    private void payWill(String payType) {
        // The loading indicator goes up before the request so the wait is visible.
        showLoadingProgress();
        // Passing getLifecycle() means no result is delivered once this screen is destroyed.
        api.payWill(willModel.id, payType)
                .subscribe(new PayWillResultCallback(this), getLifecycle());
    }

    @OnClick({R.id.back, R.id.pay_wechat, R.id.pay_alipay})
    public void onClick(View view) {
        // One handler for all three bound views; it tells them apart by view id.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.pay_wechat:
                payWill(PAY_TYPE_WECHAT);
                break;
            case R.id.pay_alipay:
                payWill(PAY_TYPE_ALIPAY);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_will);
        ButterKnife.bind(this);
        // The service must exist before any pay button can be pressed, so it is created here in
        // onCreate.
        api = ServiceLocator.getInstance().createService(WillApi.class);
        willModel = getIntent().getParcelableExtra("data");
        // Payment is for an existing will, so the screen closes when none is given.
        if (willModel == null) {
            finish();
        }
    }
}
