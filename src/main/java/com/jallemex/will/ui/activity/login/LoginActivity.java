/*
 * Combined login and registration screen that switches between two panels in one layout. onCreate
 * binds the views, registers for CountryCodeEvent and builds the API service. It then shows the
 * registration panel first and loads the default country. submitForm chooses login or registration
 * by which panel is visible; each path checks its fields in order and stops with a toast at the
 * first empty one. Every request goes through CommonApi, with a callback holding this activity and
 * a subscription tied to its lifecycle. The selected country code is sent with registration and
 * code requests, but not with login.
 */
package com.jallemex.will.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.GsonProvider;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.config.AppConstants;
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

public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginAccountEdit)
    EditText mLoginAccountEdit;
    @BindView(R.id.loginPwdEdit)
    EditText mLoginPwdEdit;
    @BindView(R.id.toReg)
    TextView mToReg;
    @BindView(R.id.toLogin)
    TextView mToLogin;
    @BindView(R.id.forgetPwd)
    TextView mForgetPwd;
    @BindView(R.id.login_pwd_lay)
    LinearLayout mLoginPwdLay;
    @BindView(R.id.regAccountEdit)
    EditText mRegAccountEdit;
    @BindView(R.id.codeEdit)
    EditText mCodeEdit;
    @BindView(R.id.get_code)
    VerifyButton mGetCode;
    @BindView(R.id.regPwdEdit)
    EditText mRegPwdEdit;
    @BindView(R.id.reg_lay)
    LinearLayout mRegLay;
    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.areaCode)
    TextView mAreaCode;

    /**
     * Created in onCreate, and the handlers that use it only run after that.
     */
    private CommonApi apiService;
    /**
     * Sent with sendCode and register; set from the default resource on create and replaced by
     * each CountryCodeEvent.
     */
    private CountryCode selectedCountry;

    /**
     * <p> 说明：提交登录或注册信息
     */
    final void submitForm() {
        // isShown is true only when the panel and all its parents are visible; after a toReg tap
        // the login panel is GONE, so the else branch registers.
        if (mLoginPwdLay.isShown()) {
            String account = mLoginAccountEdit.getEditableText().toString().trim();
            String password = mLoginPwdEdit.getEditableText().toString().trim();

            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortMessage(getString(R.string.hint_input_mobile));
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShortMessage(getString(R.string.hint_input_pwd));
                return;
            }

            // The indicator is shown only once both fields pass, and LoginCallback receives this
            // activity to handle the response.
            showLoadingProgress();

            // API 请求
            apiService.login(account, password).subscribe(new LoginCallback(this), getLifecycle());
        } else {
            String account = mRegAccountEdit.getEditableText().toString().trim();
            String code = mCodeEdit.getEditableText().toString().trim();
            String password = mRegPwdEdit.getText().toString().trim();

            // Registration checks account, then code, then password; e.g. an empty code with an
            // empty password shows only the code hint.
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortMessage(getString(R.string.hint_input_mobile));
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShortMessage(getString(R.string.hint_input_code));
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShortMessage(getString(R.string.hint_input_pwd));
                return;
            }

            // RegisterCallback receives this activity, and the selected country's code goes with
            // the request.
            showLoadingProgress();
            // API 请求
            apiService.register(account, code, password,selectedCountry.code).subscribe(new RegisterCallback(this), getLifecycle());
        }
    }


    /**
     * <p> 说明：请求获取验证码
     */
    private void sendRegisterCode() {
        // Unlike FindPwdActivity's send-code path, no loading indicator is shown before this
        // request; GetCodeCallback handles the response.
        String mobile = mRegAccountEdit.getEditableText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_mobile));
            return;
        }

        // Passes "1" as the second argument, where FindPwdActivity passes "2" for a password
        // reset.
        apiService.sendCode(mobile,"1",selectedCountry.code).subscribe(new GetCodeCallback(this), getLifecycle());

    }

    private void loadDefaultCountry() {
        // Parses the default only while nothing is chosen, so a country picked earlier stays in
        // place.
        if (selectedCountry == null) {
            selectedCountry = GsonProvider.getGson().fromJson(getString(R.string.default_country), CountryCode.class);
            mAreaCode.setText(selectedCountry.toString());
        }
    }

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Seven clickable views share this handler, each attached by the binding class, and the view
     * id picks the action.
     */
    @OnClick({R.id.toReg, R.id.back, R.id.areaCode, R.id.toLogin, R.id.forgetPwd, R.id.get_code, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toReg:
                // toReg and toLogin flip the two panels in opposite directions, and submitForm
                // reads that state to choose its path.
                mLoginPwdLay.setVisibility(View.GONE);
                mRegLay.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.toLogin:
                mLoginPwdLay.setVisibility(View.VISIBLE);
                mRegLay.setVisibility(View.GONE);
                break;
            case R.id.areaCode:
                AreaSelectActivity.intentTo(this);
                break;
            case R.id.forgetPwd:
                FindPwdActivity.intentTo(this);
                break;
            case R.id.get_code:
                // A code is requested only once a country exists; loadDefaultCountry sets one in
                // onCreate, so this check normally passes.
                if (selectedCountry != null) {
                    sendRegisterCode();
                }
                break;
            case R.id.submit:
                submitForm();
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
        // Called before setContentView, with the status bar then colored from login_title once the
        // layout is set.
        skipStatusBarStyling();
        setContentView(R.layout.activity_login);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.login_title));
        ButterKnife.bind(this);
        EventBusHelper.getInstance().register(this);

        apiService = ServiceLocator.getInstance().createService(CommonApi.class);

        // Gives the login password field's keyboard action to LoginEditorActionListener, which
        // holds this activity.
        mLoginPwdEdit.setOnEditorActionListener(new LoginEditorActionListener(this));

        // The registration panel is the starting state, so a submit with no panel switch goes down
        // the registration path.
        mLoginPwdLay.setVisibility(View.GONE);
        mRegLay.setVisibility(View.VISIBLE);
        // The version label is filled from the format_version string with
        // AppConstants.VERSION_NAME.
        mVersion.setText(getString(R.string.format_version,AppConstants.VERSION_NAME ));
        loadDefaultCountry();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate so the bus no longer holds this activity.
        EventBusHelper.getInstance().unregister(this);
    }
}
