/*
 * Presents a contact form that creates a new contact, or edits an existing one when a ContactModel
 * arrives in the "data" extra. onCreate binds the views, builds the MemberApi service, prefills
 * the form when editing and prepares a date picker. Clicks then go through onClick to back, save,
 * a gender action sheet or the date picker. saveContact checks the email and phone, collects every
 * field into a string map and sends it with saveContacts, and SaveContactCallback handles the
 * reply. The picked gender and date are written straight into their text views, so the form itself
 * holds everything that gets saved.
 */
package com.jallemex.will.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.dialog.ActionSheet;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.ContactModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AddContactActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.nameEdit)
  AppCompatEditText mNameEdit;
  @BindView(R.id.sexEdit)
  TextView mSexEdit;
  @BindView(R.id.ageEdit)
  TextView mAgeEdit;
  @BindView(R.id.wechatEdit)
  AppCompatEditText mWechatEdit;
  @BindView(R.id.setUrgent)
  CheckBox mSetUrgent;
  @BindView(R.id.emailEdit)
  AppCompatEditText mEmailEdit;
  @BindView(R.id.phoneEdit)
  AppCompatEditText mPhoneEdit;
  DatePickerDialog datePickerDialog;
  /**
   * Taken when the activity is created and used only to set the picker's starting date.
   */
  Date currentDate  = new Date();

  private MemberApi contactService;

  /**
   * Null for a new contact. When set, its id is added to the save request.
   */
  private ContactModel contact;

  public static void intentTo(Context context, ContactModel contactModel) {
    Intent intent = new Intent(context, AddContactActivity.class);
    // ContactModel goes as a Parcelable; null may be passed to open an empty form.
    intent.putExtra("data", contactModel);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_contact);
    ButterKnife.bind(this);
    contactService = ServiceLocator.getInstance().createService(MemberApi.class);
    contact = getIntent().getParcelableExtra("data");
    if (contact != null) {
      fillForm();
    }
    // Date.getYear counts from 1900, hence the +1900. Date.getMonth is zero-based like the
    // picker's month argument, so it passes through unchanged.
    datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, this,
        currentDate.getYear() + 1900, currentDate.getMonth(), currentDate.getDate());
  }

  @OnClick({R.id.back, R.id.save, R.id.sexEdit, R.id.ageEdit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      case R.id.save:
        saveContact();
        break;
      case R.id.sexEdit:
        showGenderPicker();
        break;
      case R.id.ageEdit:
        datePickerDialog.show();
        break;
    }
  }

  private void showGenderPicker() {
    ActionSheet.show(this, "", new String[]{getString(R.string.male), getString(R.string.female),
        getString(R.string.other)}, new AddContactSexListener(this));
  }

  private void fillForm() {
    mNameEdit.setText(contact.nickname);
    mSexEdit.setText(contact.sex);
    mAgeEdit.setText(contact.age);
    mWechatEdit.setText(contact.wx_code);
    mEmailEdit.setText(contact.email);
    mPhoneEdit.setText(contact.phone);
    mSetUrgent.setChecked(contact.is_urgent);
    // The title switches to the edit text only on this prefill path, so a blank form keeps the
    // layout's own title.
    mTitle.setText(getString(R.string.edit_contact));
  }

  private void saveContact() {
    String email = mEmailEdit.getText().toString().trim();
    if (TextUtils.isEmpty(email)) {
      ToastUtils.showShortMessage(getString(R.string.hint_input_email));
      return;
    }

    String phone = mPhoneEdit.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showShortMessage(getString(R.string.hint_input_phone));
      return;
    }
    // Both required fields are checked before the loading dialog appears, so a failed check leaves
    // no dialog to dismiss.
    showLoadingProgress();
    Map<String, String> params = new HashMap<>();
    // Only an edit carries an id. A new contact is sent without the key at all.
    if (contact != null) {
      params.put("id", contact.id);
    }
    params.put("nickname", mNameEdit.getText().toString().trim());
    params.put("sex", mSexEdit.getText().toString().trim());
    params.put("age", mAgeEdit.getText().toString().trim());
    params.put("email", email);
    params.put("phone", phone);
    params.put("wx_code", mWechatEdit.getText().toString().trim());
    // The checkbox state is sent as the string "1" or "0".
    params.put("is_urgent", mSetUrgent.isChecked() ? "1" : "0");

    contactService.saveContacts(params).enqueue(new SaveContactCallback(this), getLifecycle());
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    // Only this activity's own picker updates the field.
    if (datePicker == datePickerDialog.getDatePicker()) {
      // The month arrives zero-based and nothing is zero-padded, so month index 2 with day 5 gives
      // "<year>-3-5". This text is what gets sent as "age".
      String date =  year + "-" + (month + 1) + "-" + dayOfMonth;
      mAgeEdit.setText(date);
    }
  }
}
