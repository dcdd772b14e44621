/*
 * Binds each country code into an item_area_select row, showing its name and its code as text; a
 * null item leaves the row's views as they were.
 */
package com.jallemex.will.ui.adapter;

import android.widget.TextView;

import com.jallemex.will.R;
import com.jallemex.will.model.CountryCode;
import com.chad.library.adapter.base.BaseViewHolder;

public class AreaSelectAdapter extends BaseRecyclerAdapter<CountryCode>{
    public AreaSelectAdapter() {
        super(R.layout.item_area_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryCode item) {
        if (item == null) {
            return;
        }
        ((TextView) helper.getView(R.id.area)).setText(item.name);
        ((TextView) helper.getView(R.id.areaCode)).setText(String.format("%s",item.code));
    }
}
