/*
 * Turns a tap on a country row into a CountryCodeEvent posted on the app's event bus and then
 * closes the picker, so the choice reaches other code through the bus.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

import com.jallemex.will.event.CountryCodeEvent;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.model.CountryCode;
import com.chad.library.adapter.base.BaseQuickAdapter;

class AreaSelectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AreaSelectActivity activity;

    AreaSelectItemClickListener(AreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes activity.countryCodes, the same list AreaSelectCallback gave the
        // adapter.
        CountryCode countryCode = activity.countryCodes.get(position);
        EventBusHelper.getInstance().post(new CountryCodeEvent(countryCode));
        activity.finish();
    }
}
