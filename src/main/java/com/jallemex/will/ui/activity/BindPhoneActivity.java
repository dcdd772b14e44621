/*
 * Lets the user bind a phone number. The get-code button asks CommonApi.sendCode for a code for
 * the typed number, and submit sends the number and code to bindPhone. Each request first checks
 * its inputs, shows a hint toast and returns on empty input. Otherwise it shows loading progress
 * and subscribes with the activity lifecycle, passing results to BindPhoneSendCodeCallback or
 * BindPhoneSubmitCallback. The views come from the activity_update_phone layout.
 */
package com.jallemex.will.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.api.CommonApi;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.ui.widget.VerifyButton;

/**
 * <p>
 * 绑定手机
 *
 */
//绑定手机
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.phoneEdit)
    AppCompatEditText mPhoneEdit;
    @BindView(R.id.codeEdit)
    EditText mCodeEdit;
    @BindView(R.id.get_code)
    VerifyButton mGetCode;

    /**
     * Created in onCreate; both request methods depend on it.
     */
    private CommonApi authService;

    private void sendPhoneCode() {
        String phone = mPhoneEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_phone));
            return;
        }
        showLoadingProgress();
        // The second and third arguments are fixed values that go with every code request from
        // this screen.
        authService.sendCode(phone, "3", "")
                .subscribe(new BindPhoneSendCodeCallback(this), getLifecycle());
    }

    private void submitPhone() {
        String phone = mPhoneEdit.getEditableText().toString().trim();
        String code = mCodeEdit.getEditableText().toString().trim();
        // The phone is checked before the code, so when both are empty only the phone hint
        // appears; input made only of whitespace counts as empty after trim.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_code));
            return;
        }
        showLoadingProgress();
        authService.bindPhone(phone, code)
                .subscribe(new BindPhoneSubmitCallback(this), getLifecycle());
    }

    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @OnClick({R.id.back, R.id.get_code, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.get_code:
                sendPhoneCode();
                break;
            case R.id.submit:
                submitPhone();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        authService = ServiceLocator.getInstance().createService(CommonApi.class);
    }
}
