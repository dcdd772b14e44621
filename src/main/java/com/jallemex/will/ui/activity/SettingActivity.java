/*
 * Settings screen that sends each row to another screen, switches the app language and asks before
 * logging out. onCreate sets the layout, binds the views through ButterKnife and shows the
 * version. Taps on the views listed for onClick go through one switch, which opens a screen,
 * toggles the language list, stores a language and recreates this screen, or opens the logout
 * dialog.
 */
package com.jallemex.will.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.config.AppConstants;
import com.jallemex.will.media.LocaleHelper;

/**
 * Settings hub: profile, contacts, bound phone and email, password, feedback, language, version
 * and logout.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.language_lay)
    LinearLayout mLanguageLay;

    /**
     * Starts this screen with no extras.
     */
    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * Stores the language for every screen opened from now on and redraws this one in it.
     */
    private void changeLanguage(String language) {
        // The language is stored before recreate(), so the new instance of this screen is built
        // after the change.
        LocaleHelper.setLanguage(this, language);
        recreate();
    }

    private void showLogoutDialog() {
        // Nothing happens until a button is pressed: confirm is handled by SettingLogoutListener
        // and cancel by SettingDialogDismissListener, each given this activity.
        new AlertDialog.Builder(this).setTitle(getString(R.string.setting_logout))
                .setMessage(getString(R.string.hint_logout_content))
                .setPositiveButton(getString(R.string.confirm), new SettingLogoutListener(this))
                .setNegativeButton(getString(R.string.cancel), new SettingDialogDismissListener(this))
                .create().show();
    }

    /**
     * A new row needs its id in this list, a case in the switch and a listener in
     * SettingActivity_ViewBinding, which sets one listener for each of these ids.
     */
    @OnClick({R.id.back, R.id.baseInfo, R.id.contactInfo, R.id.bindPhone, R.id.bindEmail,
            R.id.updatePwd, R.id.feedback, R.id.language, R.id.lang_zh_cn, R.id.lang_en,
            R.id.lang_zh_hk, R.id.logout})
    public void onClick(View view) {
        // There is no default, so any other id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.baseInfo:
                BaseInfoActivity.intentTo(this);
                break;
            case R.id.contactInfo:
                ContactInfoActivity.intentTo(this);
                break;
            case R.id.bindPhone:
                BindPhoneActivity.intentTo(this);
                break;
            case R.id.bindEmail:
                BindEmailActivity.intentTo(this);
                break;
            case R.id.updatePwd:
                UpdatePwdActivity.intentTo(this);
                break;
            case R.id.feedback:
                FeedBackActivity.intentTo(this);
                break;
            case R.id.language:
                // The language row opens and closes the list of languages under it.
                mLanguageLay.setVisibility(mLanguageLay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.lang_zh_cn:
                changeLanguage("zh-rCN");
                break;
            case R.id.lang_en:
                changeLanguage("en");
                break;
            case R.id.lang_zh_hk:
                changeLanguage("zh-rHK");
                break;
            case R.id.logout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView because the views are looked up in that layout;
        // mVersion is null until it runs.
        ButterKnife.bind(this);
        mVersion.setText(getString(R.string.format_version, AppConstants.VERSION_NAME));
    }
}
