/*
 * Lets a user reset a forgotten password by phone: the user picks an area code, requests a
 * verification code, then submits that code with a new password typed twice. onCreate binds the
 * views, registers on the event bus for CountryCodeEvent and builds the API service. Only then
 * does loadDefaultCountry fill selectedCountry from a JSON string resource; AreaSelectActivity can
 * later replace it through onCountrySelected. Both network requests first show a loading
 * indicator, then pass the response to a callback that holds this activity and hides the indicator
 * again. Each subscription is tied to the activity lifecycle.
 */
package com.jallemex.will.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.GsonProvider;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.api.CommonApi;
import com.jallemex.will.event.CountryCodeEvent;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.CountryCode;
import com.jallemex.will.ui.activity.AreaSelectActivity;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.widget.VerifyButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPwdActivity extends BaseActivity {

    /**
     * Filled by FindPwdActivity_ViewBinding during ButterKnife.bind in onCreate and set back to
     * null when the binding is unbound.
     */
    @BindView(R.id.phoneEdit) AppCompatEditText mPhoneEdit;
    @BindView(R.id.codeEdit) EditText mCodeEdit;
    @BindView(R.id.get_code) VerifyButton mGetCode;
    @BindView(R.id.newEdit) AppCompatEditText mNewEdit;
    @BindView(R.id.againEdit) AppCompatEditText mAgainEdit;
    @BindView(R.id.areaCode) TextView mAreaCode;

    /**
     * Created in onCreate, and the click handlers that use it can only run after that.
     */
    private CommonApi apiService;
    /**
     * Country whose code goes with the verification request; set from the default resource on
     * create and replaced by each CountryCodeEvent.
     */
    private CountryCode selectedCountry;

    private void sendVerifyCode() {
        String phone = mPhoneEdit.getEditableText().toString().trim();
        // The input is trimmed first, so a phone field holding only spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_phone));
            return;
        }

        showLoadingProgress();
        // Passes "2" as the second argument, where LoginActivity passes "1" for registration; on
        // success FindPwdSendCodeCallback starts the countdown on mGetCode.
        apiService.sendCode(phone,"2",selectedCountry.code).subscribe(new FindPwdSendCodeCallback(this), getLifecycle());
    }

    private void loadDefaultCountry() {
        // Parses the default only while nothing is chosen, so an existing selection is never
        // overwritten.
        if (selectedCountry == null) {
            selectedCountry = GsonProvider.getGson().fromJson(getString(R.string.default_country), CountryCode.class);
            mAreaCode.setText(selectedCountry.toString());
        }
    }

    private void resetPassword() {
        String phone = mPhoneEdit.getEditableText().toString().trim();
        String code = mCodeEdit.getEditableText().toString().trim();
        String newPwd = mNewEdit.getEditableText().toString().trim();
        String newPwdTwo = mAgainEdit.getEditableText().toString().trim();
        // Checks run in field order and stop at the first failure, so only one toast shows per
        // tap; with a phone but no code, only the code hint appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_code));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_new_pwd));
            return;
        }
        if (TextUtils.isEmpty(newPwdTwo)) {
            ToastUtils.showShortMessage(getString(R.string.hint_confirm_new_pwd));
            return;
        }
        // Compares the trimmed values, so "abc " and "abc" match and "abc" is what gets sent.
        if (!newPwd.equals(newPwdTwo)) {
            ToastUtils.showShortMessage(getString(R.string.hint_pwd_error));
            return ;
        }

        showLoadingProgress();
        // Only phone, code and new password are sent, not the country; FindPwdResetCallback closes
        // this screen on success.
        apiService.resetPassword(phone,code,newPwd).subscribe(new FindPwdResetCallback(this), getLifecycle());
    }

    /**
     * Starts with no extra flags, so this screen is placed on top of the caller's back stack.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * One handler serves all four clickable views; each listener from the binding class forwards
     * here and the view id picks the action.
     */
    @OnClick({R.id.get_code, R.id.areaCode, R.id.submit, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.areaCode:
                AreaSelectActivity.intentTo(this);
                break;
            case R.id.get_code:
                sendVerifyCode();
                break;
            case R.id.submit:
                resetPassword();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountrySelected(CountryCodeEvent event) {
        // A null event is ignored; otherwise the stored country and its label change together.
        if (event == null) {
            return;
        }

        selectedCountry = event.getCountryCode();
        mAreaCode.setText(selectedCountry.toString());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        // Registered before loadDefaultCountry runs and unregistered in onDestroy, so the bus
        // holds no reference to a destroyed activity.
        EventBusHelper.getInstance().register(this);

        apiService = ServiceLocator.getInstance().createService(CommonApi.class);
        loadDefaultCountry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }
}
