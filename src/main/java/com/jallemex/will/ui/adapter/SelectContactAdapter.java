/*
 * Shows contacts as small chips, one item_select_contact view each, with the contact view as the
 * only click target. An item with an empty id is drawn as a plus sign with its own background and
 * text color. Any other item shows the first character of its nickname on a filled circle with
 * white text.
 */
package com.jallemex.will.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.recyclerview.AbstractViewHolder;
import com.jallemex.will.base.ui.widget.recyclerview.SimpleRecyclerAdapter;
import com.jallemex.will.model.ContactModel;

public class SelectContactAdapter extends SimpleRecyclerAdapter<ContactModel, SelectContactAdapter.ViewHolder> {

    public class ViewHolder extends AbstractViewHolder<ContactModel> {
        @BindView(R.id.contact)
        TextView mContact;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            addClickView(R.id.contact);
        }

        @Override
        public void bind(ContactModel item) {
            // TextUtils.isEmpty treats a null id and an empty id alike, so both draw the plus
            // chip.
            if (TextUtils.isEmpty(item.id)){
                mContact.setText("+");
                mContact.setBackgroundResource(R.drawable.bg_cir_stroke_70_gap);
                mContact.setTextColor(SelectContactAdapter.this.mContext.getResources().getColor(R.color.color_af));
            }else {
                // An empty nickname empties the text, as a recycled view keeps what it last showed,
                // possibly the plus sign.
                if (!TextUtils.isEmpty(item.nickname)){
                    // Shows the first character of the nickname; for example, the nickname Ben
                    // gives B.
                    mContact.setText(item.nickname.substring(0,1));
                } else {
                    mContact.setText("");
                }
                // Background and color are set in both branches, so a recycled plus chip takes on
                // the contact look.
                mContact.setBackgroundResource(R.drawable.bg_cir_82c3fc);
                mContact.setTextColor(SelectContactAdapter.this.mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_contact, null, false));
    }
}
