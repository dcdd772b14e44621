/*
 * Copies an address chosen in the picker into BaseInfoActivity's province, city and area fields.
 */
package com.jallemex.will.ui.activity;

class CityPickListener implements widget.picker.address.view.AddressPicker.OnAddressSelectListener {
    final BaseInfoActivity activity;

    CityPickListener(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(String... strings) {
        // Parts arrive as province, city, county, street; fewer than four throw
        // ArrayIndexOutOfBoundsException here.
        String province = strings[0];
        String city = strings[1];
        String county = strings[2];
        String street = strings[3];

        activity.mCityEdit.setText(city);
        activity.mProvinceEdit.setText(province);
        activity.mAreaEdit.setText(county);
    }

    /**
     * Cancelling leaves the three fields as they were.
     */
    @Override
    public void onCancel() {
    }
}
