/*
 * Screen that finishes a will: it picks the recipients, adds new contacts, sets the end date and
 * title, then sends the will. The will arrives as the "data" extra, and onCreate closes the screen
 * without one. Otherwise onCreate wires the recipient grid and the service link, draws what the
 * will already holds through refreshTaskView, then asks the server for its details.
 * selectedContacts and willModel.list are kept as one list, which onActivityResult replaces with
 * ContactInfoActivity's pick, while saveContact and sendWill check their input and hand the reply
 * to their own callbacks.
 */
package com.jallemex.will.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallemex.will.R;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.ui.adapter.SelectContactAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recipients and end of a signed will: who receives it (at most five contacts), its end date and
 * end title, then it is sent and goes on to payment.
 */
public class TaskWillActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * The same limit ContactInfoActivity applies when picking.
     */
    static final int MAX_CONTACTS = 5;

    @BindView(R.id.contacts)
    RecyclerView mContacts;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.endTitle)
    EditText mEndTitle;
    @BindView(R.id.service)
    TextView mService;
    @BindView(R.id.add_contact_lay)
    LinearLayout mAddContactLay;
    @BindView(R.id.nameEdit)
    EditText mNameEdit;
    @BindView(R.id.emailEdit)
    EditText mEmailEdit;
    @BindView(R.id.phoneEdit)
    EditText mPhoneEdit;

    /**
     * Read from the intent in onCreate and not null after it; in this class end_time is set only
     * by onDateSet, and list is kept in step with selectedContacts.
     */
    WillModel willModel;
    /**
     * Null only if willModel.list was null, and then only until the refreshTaskView call at the
     * end of onCreate.
     */
    List<ContactModel> selectedContacts;
    SelectContactAdapter contactAdapter;
    /**
     * The "+" tile: shown after the recipients while there is room, never one of them.
     */
    private final ContactModel addPlaceholder = new ContactModel();
    private DatePickerDialog datePickerDialog;
    private WillApi willApi;
    private MemberApi memberApi;

    /**
     * The model goes in as the "data" extra that onCreate reads back; without it the screen closes
     * at once.
     */
    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, TaskWillActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    /**
     * Shows the recipients, plus the "+" tile while fewer than five are chosen, and the end date.
     */
    void refreshTaskView() {
        // onCreate copies willModel.list, which may be null; the new list is stored in both
        // places, so later size and isEmpty calls need no null check.
        if (selectedContacts == null) {
            selectedContacts = new ArrayList<>();
            willModel.list = selectedContacts;
        }
        // This is a copy, so the "+" tile never enters selectedContacts or willModel.list; for
        // example three recipients give four tiles, and five give five with no "+".
        List<ContactModel> tiles = new ArrayList<>(selectedContacts);
        if (tiles.size() < MAX_CONTACTS) {
            tiles.add(addPlaceholder);
        }
        contactAdapter.setNewData(tiles);
        if (!TextUtils.isEmpty(willModel.end_time)) {
            mEndTime.setText(willModel.end_time);
        }
        // A title the user is typing is not replaced.
        if (!TextUtils.isEmpty(willModel.end_title) && TextUtils.isEmpty(mEndTitle.getText())) {
            mEndTitle.setText(willModel.end_title);
        }
    }

    private void loadWill() {
        showLoadingProgress();
        // refreshTaskView has already drawn the local data, so the screen has content while this
        // request runs; the reply goes to TaskWillResultCallback.
        willApi.getMyWillDetail(willModel.id)
                .subscribe(new TaskWillResultCallback(this), getLifecycle());
    }

    /**
     * Adds a new contact from the small form and, once saved, makes it a recipient.
     */
    private void saveContact() {
        // Checked first, so a full list sends no request whatever the form holds; selectedContacts
        // is non-null here because refreshTaskView ran in onCreate.
        if (selectedContacts.size() >= MAX_CONTACTS) {
            ToastUtils.showShortMessage(getString(R.string.hint_max_contact));
            return;
        }
        // The fields are trimmed and checked in the order name, email, phone; the first empty one
        // shows its own hint and stops, so a field of only spaces counts as empty.
        String name = mNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_name));
            return;
        }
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
        showLoadingProgress();
        // is_urgent is fixed at "0" for every contact added from this form.
        Map<String, String> params = new HashMap<>();
        params.put("nickname", name);
        params.put("email", email);
        params.put("phone", phone);
        params.put("is_urgent", "0");
        memberApi.saveContacts(params).subscribe(new TaskWillContactsCallback(this), getLifecycle());
    }

    private void sendWill() {
        // Recipients, then end date, then title: the first one missing shows its hint and nothing
        // is sent.
        if (selectedContacts.isEmpty()) {
            ToastUtils.showShortMessage(getString(R.string.task_will_select_contact));
            return;
        }
        if (TextUtils.isEmpty(willModel.end_time)) {
            ToastUtils.showShortMessage(getString(R.string.task_will_select_end_time));
            return;
        }
        // The title is read from the field, not from willModel.end_title, so what is on screen now
        // is what gets sent.
        String endTitle = mEndTitle.getText().toString().trim();
        if (TextUtils.isEmpty(endTitle)) {
            ToastUtils.showShortMessage(getString(R.string.task_will_input_end_title));
            return;
        }
        // The server takes the recipients as one string of ids joined by commas.
        List<String> ids = new ArrayList<>();
        for (ContactModel contact : selectedContacts) {
            // For example ids "3" and "7" become "3,7"; the "+" tile is never in this list, so it
            // adds no id.
            ids.add(contact.id);
        }
        showLoadingProgress();
        willApi.sendWill(willModel.id, willModel.end_time, endTitle, TextUtils.join(",", ids))
                .subscribe(new TaskWillSendCallback(this), getLifecycle());
    }

    private void showEndTimePicker() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on today's date, and this activity is its listener, so the choice
            // comes back through onDateSet.
            datePickerDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();
    }

    @OnClick({R.id.back, R.id.endTime, R.id.addContact, R.id.saveContact, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.endTime:
                showEndTimePicker();
                break;
            case R.id.addContact:
                // Opens and closes the form for a new contact.
                mAddContactLay.setVisibility(mAddContactLay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.saveContact:
                saveContact();
                break;
            case R.id.submit:
                sendWill();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any tile, a recipient or the "+" one, opens the contact list to pick the recipients.
        ContactInfoActivity.intentTo(this, selectedContacts);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is zero-based, so it is shifted by one.
        willModel.end_time = year + "-" + (month + 1) + "-" + dayOfMonth;
        // There is no zero padding: a month index of 2 and day 5 give "-3-5" after the year, and
        // this is the string sendWill passes on.
        mEndTime.setText(willModel.end_time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is ContactInfoActivity's select mode; it returns the picked list as "data".
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            ArrayList<ContactModel> contacts = data.getParcelableArrayListExtra("data");
            if (contacts != null) {
                // Both fields take the returned list so they stay the same object, then the tiles
                // are rebuilt from it.
                selectedContacts = contacts;
                willModel.list = contacts;
                refreshTaskView();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_will);
        ButterKnife.bind(this);
        willApi = ServiceLocator.getInstance().createService(WillApi.class);
        memberApi = ServiceLocator.getInstance().createService(MemberApi.class);
        willModel = getIntent().getParcelableExtra("data");
        // This screen works on an existing will by id, so it closes when no model is given.
        if (willModel == null) {
            finish();
            return;
        }
        addPlaceholder.id = "";
        // May be null; refreshTaskView below replaces a null with an empty list.
        selectedContacts = willModel.list;

        mContacts.setLayoutManager(new TaskWillLayoutManager(this, this, MAX_CONTACTS, RecyclerView.VERTICAL, false));
        contactAdapter = new SelectContactAdapter();
        contactAdapter.setOnItemChildClickListener(this);
        mContacts.setAdapter(contactAdapter);

        String tip = getString(R.string.task_will_service_tip);
        String link = getString(R.string.hint_task_format);
        // The span covers only the link part: with a tip of 10 characters and a link of 4, it
        // spans indexes 10 to 14.
        SpannableString service = new SpannableString(tip + link);
        service.setSpan(new TaskWillServiceSpan(this), tip.length(), tip.length() + link.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mService.setText(service);
        // LinkMovementMethod lets the TextView pass taps on its text to the span.
        mService.setMovementMethod(LinkMovementMethod.getInstance());

        // The local data is drawn before the request so the screen is not empty while it loads;
        // refreshTaskView also needs contactAdapter, which is set above.
        refreshTaskView();
        loadWill();
    }
}
