/*
 * Shows the signed-in user's profile form and fills it from the user held by UserManager. The user
 * picks gender, income and region from pop-up pickers and a birth date from a date dialog, and
 * tapping save sends all ten field values to MemberApi.updateMember. onCreate must run first,
 * because it binds the views, creates the service and the date dialog, and fills the form. Clicks
 * arrive through onClick, picker choices go to listener objects that receive this activity, and
 * the save result goes to BaseInfoSaveCallback.
 */
package com.jallemex.will.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.dialog.ActionSheet;
import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.base.util.CameraLauncher;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.api.UserManager;

import java.util.Date;

/**
 * <p>
 * 基本信息
 *
 */
//填写基本信息
public class BaseInfoActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the moment the activity is constructed and is used only to open the date dialog on
     * today's date.
     */
    Date defaultDate = new Date();
    /**
     * Labels are read through the application context when the activity is constructed, in order
     * from level 1 to 6, and the income sheet shows this same array.
     */
    String[] incomeLevels = new String[]{
            AppContext.getInstance().getString(R.string.income_level_1),
            AppContext.getInstance().getString(R.string.income_level_2),
            AppContext.getInstance().getString(R.string.income_level_3),
            AppContext.getInstance().getString(R.string.income_level_4),
            AppContext.getInstance().getString(R.string.income_level_5),
            AppContext.getInstance().getString(R.string.income_level_6),
    };
    /**
     * Created once in onCreate; onDateSet compares against its inner picker so that it accepts
     * only this dialog's callbacks.
     */
    DatePickerDialog datePicker;
    @BindView(R.id.nameEdit)
    AppCompatEditText mNameEdit;
    @BindView(R.id.sexEdit)
    TextView mSexEdit;
    @BindView(R.id.ageEdit)
    TextView mAgeEdit;
    @BindView(R.id.cityEdit)
    TextView mCityEdit;
    @BindView(R.id.provinceEdit)
    TextView mProvinceEdit;
    @BindView(R.id.areaEdit)
    TextView mAreaEdit;
    @BindView(R.id.industryEdit)
    AppCompatEditText mIndustryEdit;
    @BindView(R.id.incomeEdit)
    TextView mIncomeEdit;
    @BindView(R.id.wechatEdit)
    AppCompatEditText mWechatEdit;
    @BindView(R.id.qqEdit)
    AppCompatEditText mQqEdit;
    /**
     * Built lazily on the first city tap by initCityPicker and reused after that.
     */
    private widget.picker.address.view.AddressPicker cityPicker;
    /**
     * Read once in onCreate; fillForm reads its fields, so it must be set before the form is
     * filled.
     */
    private BaseUser user;

    private MemberApi userService;

    private void showIncomePicker() {
        // Item taps on this untitled sheet go to BaseInfoIncomeItemClickListener, which receives
        // this activity.
        ActionSheet.show(this, "", incomeLevels, new BaseInfoIncomeItemClickListener(this));
    }

    private void showGenderPicker() {
        // Labels are fetched on every call, in the order male, female, other.
        final String[] sexLabels = new String[]{
                getString(R.string.male),
                getString(R.string.female),
                getString(R.string.other)};
        ActionSheet.show(this, "", sexLabels, new BaseInfoSexItemClickListener(this));
    }

    private void fillForm() {
        mNameEdit.setText(user.nickname);
        mSexEdit.setText(user.sex);
        // The age view shows whatever string the profile holds, and onDateSet later replaces it
        // with a year-month-day text.
        mAgeEdit.setText(user.age);
        mCityEdit.setText(user.city);
        mProvinceEdit.setText(user.province);
        mAreaEdit.setText(user.area);
        mIndustryEdit.setText(user.industry);
        mIncomeEdit.setText(user.income);
        mWechatEdit.setText(user.wx_code);
        mQqEdit.setText(user.qq);
    }

    private void saveInfo() {
        showLoadingProgress();
        // Values are trimmed and sent in the order name, sex, age, province, city, area, industry,
        // income, WeChat, QQ. Province comes before city here although fillForm sets city first,
        // so keep this order aligned with the MemberApi parameters. The subscription is tied to
        // the activity lifecycle, and its outcome goes to BaseInfoSaveCallback.
        userService.updateMember(
                mNameEdit.getText().toString().trim(),
                mSexEdit.getText().toString().trim(),
                mAgeEdit.getText().toString().trim(),
                mProvinceEdit.getText().toString().trim(),
                mCityEdit.getText().toString().trim(),
                mAreaEdit.getText().toString().trim(),
                mIndustryEdit.getText().toString().trim(),
                mIncomeEdit.getText().toString().trim(),
                mWechatEdit.getText().toString().trim(),
                mQqEdit.getText().toString().trim())
                .subscribe(new BaseInfoSaveCallback(this), getLifecycle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        ButterKnife.bind(this);
        // The service and the user must exist before fillForm runs and before any click can reach
        // saveInfo.
        userService = ServiceLocator.getInstance().createService(MemberApi.class);
        user = UserManager.getInstance().getUser();
        // Date.getYear counts from 1900, so the year needs the +1900 offset. getMonth is
        // zero-based, which matches the dialog's zero-based month, so it is passed unchanged.
        datePicker = new DatePickerDialog(BaseInfoActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT, BaseInfoActivity.this, defaultDate.getYear() + 1900, defaultDate.getMonth(), defaultDate.getDate());
        fillForm();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Ignores date callbacks from any picker other than this dialog's own.
        if (view == datePicker.getDatePicker()) {
            // The month arrives zero-based, so year Y with month index 4 and day 7 gives Y-5-7;
            // the parts are not zero-padded.
            String ageDate = year + "-" + (month + 1) + "-" + day;
            mAgeEdit.setText(ageDate);
        }
    }

    @OnClick({R.id.back,
            R.id.save, R.id.sexEdit, R.id.ageEdit, R.id.incomeEdit, R.id.selectCity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                saveInfo();
                break;
            case R.id.sexEdit:
                showGenderPicker();
                break;
            case R.id.ageEdit:
                datePicker.show();
                break;
            case R.id.incomeEdit:
                showIncomePicker();
                break;
            case R.id.selectCity:
                // Must come before show, because cityPicker stays null until the first build;
                // later calls return at once. The name field's keyboard is hidden before the
                // picker appears.
                initCityPicker();
                CameraLauncher.hideSoftInput(mNameEdit);
                cityPicker.show();
                break;
        }
    }

    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, BaseInfoActivity.class));
    }

    public void initCityPicker() {
        // Builds only once, so the same picker and listener serve every later tap.
        if (cityPicker != null) return;
        widget.picker.address.view.AddressPicker.Builder builder = new widget.picker.address.view.AddressPicker.Builder(this);
        builder.textSize(20);
        builder.title(getString(R.string.select_address));
        builder.backgroundPop(0);
        builder.titleBackgroundColor("#2b3d56");
        builder.titleTextColor("#ffffff");
        builder.confirmTextColor("#ffffff");
        builder.cancelTextColor("#ffffff");
        builder.textColor(Color.parseColor("#000000"));
        builder.provinceCyclic(true);
        builder.cityCyclic(false);
        builder.districtCyclic(false);
        builder.visibleItemsCount(9);
        builder.itemPadding(10);
        builder.onlyShowProvinceAndCity(false);
        cityPicker = builder.build();
        // Selections are delivered to CityPickListener, which receives this activity.
        cityPicker.setOnAddressSelectListener(new CityPickListener(this));
    }
}
