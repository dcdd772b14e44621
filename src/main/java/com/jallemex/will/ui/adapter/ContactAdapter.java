/*
 * Lists contacts in a recycler, one item_contact row each, with an optional selection mode. In
 * selection mode each row shows a selected or unselected icon, depending on whether the shared
 * selectedContacts list contains the item. Urgent contacts get a filled logo and the urgent marker
 * in place of the second edit control, and other contacts get an outlined logo. The logo shows the
 * first character of the nickname. The content view and both edit controls are click targets.
 */
package com.jallemex.will.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.recyclerview.AbstractViewHolder;
import com.jallemex.will.base.ui.widget.recyclerview.SimpleRecyclerAdapter;
import com.jallemex.will.model.ContactModel;

import java.util.List;

public class ContactAdapter extends SimpleRecyclerAdapter<ContactModel, ContactAdapter.ViewHolder> {
    private boolean selectMode = false;
    /**
     * Kept by reference, so the caller's later changes show only when rows are rebound; contains
     * relies on ContactModel equals, and the list is read only when selectMode is true.
     */
    private List<ContactModel> selectedContacts;

    public ContactAdapter(boolean selectMode, List<ContactModel> selectedContacts) {
        this.selectMode = selectMode;
        this.selectedContacts = selectedContacts;
    }

    public class ViewHolder extends AbstractViewHolder<ContactModel> {
        @BindView(R.id.isSelect)
        ImageView mIsSelect;
        @BindView(R.id.logo)
        TextView mLogo;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.edittwo)
        TextView mEdittwo;
        @BindView(R.id.email)
        TextView mEmail;
        @BindView(R.id.phone)
        TextView mPhone;
        @BindView(R.id.urgentLay)
        RelativeLayout mUrgentLay;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registers the content area and both edit controls as click targets through the base
            // holder's addClickView.
            addClickView(R.id.content);
            addClickView(R.id.editone);
            addClickView(R.id.edittwo);
        }

        @Override
        public void bind(ContactModel item) {
            // Both branches set visibility, because a recycled row keeps whatever the previous
            // item left.
            if (selectMode) {
                mIsSelect.setVisibility(View.VISIBLE);
                mIsSelect.setImageResource(
                        selectedContacts.contains(item) ? R.drawable.icon_contact_selected : R.drawable.icon_contact_unselect);
            } else {
                mIsSelect.setVisibility(View.GONE);
            }

            if (item.is_urgent) {
                //紧急联系人
                mUrgentLay.setVisibility(View.VISIBLE);
                mEdittwo.setVisibility(View.GONE);
                mLogo.setBackgroundResource(R.drawable.bg_cir_4e);
                // Text color is set in both branches for the same recycling reason as the
                // background.
                mLogo.setTextColor(ContactAdapter.this.mContext.getResources().getColor(R.color.white));
            } else {
                //普通联系人
                mUrgentLay.setVisibility(View.GONE);
                mEdittwo.setVisibility(View.VISIBLE);
                mLogo.setBackgroundResource(R.drawable.bg_cir_stroke_70);
                mLogo.setTextColor(ContactAdapter.this.mContext.getResources().getColor(R.color.color_4e));
            }

            // An empty nickname empties the logo and name text, as a recycled row keeps its old ones.
            if (!TextUtils.isEmpty(item.nickname)) {
                // The logo takes the first character of the nickname; for example, the nickname
                // Anna gives A.
                mLogo.setText(item.nickname.substring(0,1));
                mName.setText(item.nickname);
            } else {
                mLogo.setText("");
                mName.setText("");
            }
            // Email and phone are set on every bind, even when they are empty.
            mEmail.setText(item.email);
            mPhone.setText(item.phone);
        }


    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_ attributes are not resolved against
        // the list.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, null, false));
    }
}
