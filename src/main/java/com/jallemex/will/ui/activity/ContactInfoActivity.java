/*
 * Lists the user's contacts and, when started with a "select" list, lets the user toggle contacts
 * in that list and return it. onCreate sets select mode by whether that extra is present. The mode
 * controls the adapter, whether the save button shows, and whether row taps toggle. The list is
 * reloaded from MemberApi on every resume, so edits made in AddContactActivity appear on return.
 * Save sends the selection back as the "data" extra with RESULT_OK.
 */
package com.jallemex.will.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.ui.adapter.ContactAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.contacts)
    RecyclerView mContacts;
    @BindView(R.id.save)
    TextView mSave;
    @BindView(R.id.add)
    TextView mSubmit;
    ContactAdapter adapter;
    private MemberApi userService;
    /**
     * The same object is given to the adapter in onCreate; it is null when the screen is not in
     * select mode.
     */
    private List<ContactModel> selectedContacts;
    private boolean selectMode;

    private void loadContacts() {
        userService.getContactsList("").subscribe(new ContactListCallback(ContactInfoActivity.this), getLifecycle());
    }

    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, ContactInfoActivity.class));
    }

    @OnClick({R.id.back,
            R.id.save, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Save is visible only in select mode, so the list sent back is the one that row
                // taps changed.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) selectedContacts));
                finish();
                break;
            case R.id.add:
                AddContactActivity.intentTo(this, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        ButterKnife.bind(this);
        userService = ServiceLocator.getInstance().createService(MemberApi.class);
        selectedContacts = getIntent().getParcelableArrayListExtra("select");
        selectMode = selectedContacts != null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mContacts.setLayoutManager(layoutManager);
        adapter = new ContactAdapter(selectMode, selectedContacts);
        mContacts.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(this);
        mContacts.setAdapter(adapter);
        mSave.setVisibility(selectMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter hides the field, so the refresh below uses this.adapter.
        ContactModel contact = (ContactModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.content:
                if (!selectMode){
                    break;
                }
                // Tapping a selected contact removes it, matched by ContactModel equality. Tapping
                // any other contact adds it, unless TaskWillActivity.MAX_CONTACTS are already
                // chosen; in that case a hint is shown and the list is unchanged.
                if (selectedContacts.contains(contact)){
                    selectedContacts.remove(contact);
                }else{
                    if (selectedContacts.size() >= TaskWillActivity.MAX_CONTACTS){
                        ToastUtils.showShortMessage(getString(R.string.hint_max_contact));
                        break;
                    }
                    selectedContacts.add(contact);
                }
                this.adapter.notifyDataSetChanged();
                break;
            // Both edit controls open AddContactActivity for the tapped contact.
            case R.id.editone:
            case R.id.edittwo:
                AddContactActivity.intentTo(this, contact);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display right after onCreate, so the list is loaded here and
        // not in onCreate.
        showLoadingProgress();
        loadContacts();
    }

    public static void intentTo(Activity context, List<ContactModel> selects) {
        Intent intent = new Intent(context, ContactInfoActivity.class);
        intent.putParcelableArrayListExtra("select", (ArrayList<? extends Parcelable>) selects);
        // Request code 2 identifies this screen's result in the caller's onActivityResult.
        context.startActivityForResult(intent, 2);
    }
}
