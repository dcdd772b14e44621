/*
 * Password change screen with two fields, a back button and a submit button, both handled in
 * onClick. submitPwd reads and checks the fields, shows the loading indicator and sends the old
 * and new password through memberApi, leaving the reply to UpdatePwdCallback.
 */
package com.jallemex.will.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.media.ToastUtils;

/**
 * Changes the password of the logged-in user: the old password and the new one.
 */
public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.oldPwdEdit)
    AppCompatEditText mOldPwdEdit;
    @BindView(R.id.newPwdEdit)
    AppCompatEditText mNewPwdEdit;

    private MemberApi memberApi;

    /**
     * Starts this screen with no extras.
     */
    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, UpdatePwdActivity.class));
    }

    private void submitPwd() {
        // Both values are trimmed, so leading or trailing spaces are never sent and a field of
        // only spaces counts as empty.
        String oldPwd = mOldPwdEdit.getEditableText().toString().trim();
        String newPwd = mNewPwdEdit.getEditableText().toString().trim();
        // The old password is checked first, so only one hint shows per tap.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_old_pwd));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_new_pwd));
            return;
        }
        showLoadingProgress();
        memberApi.updatePassword(oldPwd, newPwd)
                .subscribe(new UpdatePwdCallback(this), getLifecycle());
    }

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        // There is no default; other ids are ignored.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                submitPwd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        // Created after binding and before any tap can reach submitPwd, which relies on it.
        memberApi = ServiceLocator.getInstance().createService(MemberApi.class);
    }
}
