/*
 * Lets the user bind an email address. The get-code button asks MemberApi to send a code to the
 * typed address, and submit sends the address and code to bindEmail. Each request first checks its
 * inputs, shows a hint toast and returns without a request when one is empty. Otherwise it shows
 * loading progress and subscribes with the activity lifecycle, passing results to
 * BindEmailCallback or BindEmailSubmitCallback.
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
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.ui.widget.VerifyButton;

/**
 * <p>
 * 绑定邮箱
 *
 */
//绑定邮箱
public class BindEmailActivity extends BaseActivity {

    @BindView(R.id.emailEdit)
    AppCompatEditText mEmailEdit;
    @BindView(R.id.codeEdit)
    EditText mCodeEdit;
    @BindView(R.id.get_code)
    VerifyButton mGetCode;

    /**
     * Created in onCreate; both request methods use it, so it must exist before any click.
     */
    private MemberApi userService;

    private void sendEmailCode() {
        // Input made only of whitespace trims to empty and is rejected the same as no input.
        String email = mEmailEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_email));
            return;
        }
        showLoadingProgress();
        userService.sendEmailCode(email)
                .subscribe(new BindEmailCallback(this), getLifecycle());
    }

    private void submitEmail() {
        String email = mEmailEdit.getEditableText().toString().trim();
        String code = mCodeEdit.getEditableText().toString().trim();
        // The email is checked before the code, so when both are empty only the email hint is
        // shown.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_email));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_code));
            return;
        }
        showLoadingProgress();
        userService.bindEmail(email, code)
                .subscribe(new BindEmailSubmitCallback(this), getLifecycle());
    }

    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, BindEmailActivity.class));
    }

    @OnClick({R.id.back, R.id.get_code, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.get_code:
                sendEmailCode();
                break;
            case R.id.submit:
                submitEmail();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        ButterKnife.bind(this);
        userService = ServiceLocator.getInstance().createService(MemberApi.class);
    }
}
